// Stand-in for the link-preview client's image (see d.i.a.b_2): b() is the image's address.
package d.i.a.c;

public class b_2 {

    private final String url;

    public b_2(String url) {
        this.url = url;
    }

    public String b() {
        return url;
    }
}
