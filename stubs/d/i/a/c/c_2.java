// Stand-in for the link-preview client's result (see d.i.a.b_2): b() the page's images, c() its
// title, d() its address.
package d.i.a.c;

import java.util.List;

public class c_2 {

    private final String title;
    private final String url;
    private final List<b_2> images;

    public c_2(String title, String url, List<b_2> images) {
        this.title = title;
        this.url = url;
        this.images = images;
    }

    public List<b_2> b() {
        return images;
    }

    public String c() {
        return title;
    }

    public String d() {
        return url;
    }
}
