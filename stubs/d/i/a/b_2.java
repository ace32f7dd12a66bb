// Stand-in for the link-preview client the app calls under this minified name (the library is not
// served here, so its names stay as the app uses them): fetches the page at a URL with the given
// OkHttpClient and reads its title, address and images from the HTML (og: meta tags first, then
// <title> and the first <img>).
package d.i.a;

import android.text.Html;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class b_2 {

    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG = Pattern.compile("<img\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ATTRIBUTE = Pattern.compile(
            "([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    private final OkHttpClient client;
    private final Scheduler scheduler;

    private b_2(OkHttpClient client, Scheduler scheduler) {
        this.client = client;
        this.scheduler = scheduler;
    }

    public Fetch f(String url) {
        return new Fetch(url);
    }

    private d.i.a.c.c_2 load(String url) throws IOException {
        String address = url.matches("(?is)^[a-z][a-z0-9+.-]*://.*") ? url : "http://" + url;
        try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + address);
            }
            HttpUrl pageUrl = response.request().url();
            String html = response.body().string();
            String title = null;
            String canonicalUrl = null;
            List<d.i.a.c.b_2> images = new ArrayList<>();
            Matcher meta = META.matcher(html);
            while (meta.find()) {
                String key = attribute(meta.group(), "property");
                String content = attribute(meta.group(), "content");
                key = key != null ? key : attribute(meta.group(), "name");
                if (key == null || content == null) {
                    continue;
                }
                switch (key.toLowerCase()) {
                    case "og:title":
                        title = title != null ? title : text(content);
                        break;
                    case "og:url":
                        canonicalUrl = canonicalUrl != null ? canonicalUrl : resolve(pageUrl, content);
                        break;
                    case "og:image":
                        addImage(images, resolve(pageUrl, content));
                        break;
                }
            }
            if (title == null) {
                Matcher titleTag = TITLE.matcher(html);
                title = titleTag.find() ? text(titleTag.group(1)) : "";
            }
            if (images.isEmpty()) {
                Matcher img = IMG.matcher(html);
                if (img.find()) {
                    addImage(images, resolve(pageUrl, attribute(img.group(), "src")));
                }
            }
            return new d.i.a.c.c_2(title, canonicalUrl != null ? canonicalUrl : pageUrl.toString(), images);
        }
    }

    private static String attribute(String tag, String name) {
        Matcher matcher = ATTRIBUTE.matcher(tag);
        while (matcher.find()) {
            if (matcher.group(1).equalsIgnoreCase(name)) {
                String value = matcher.group(2) != null ? matcher.group(2)
                        : matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
                return text(value);
            }
        }
        return null;
    }

    private static String text(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    private static String resolve(HttpUrl base, String link) {
        HttpUrl resolved = link == null ? null : base.resolve(link);
        return resolved == null ? null : resolved.toString();
    }

    private static void addImage(List<d.i.a.c.b_2> images, String url) {
        if (url != null) {
            images.add(new d.i.a.c.b_2(url));
        }
    }

    /** One preview request; l() runs it on the client's scheduler. */
    public class Fetch {

        private final String url;

        Fetch(String url) {
            this.url = url;
        }

        public Single<d.i.a.c.c_2> l() {
            Single<d.i.a.c.c_2> single = Single.fromCallable(() -> load(url));
            return scheduler != null ? single.subscribeOn(scheduler) : single;
        }
    }

    /** Builds the client. */
    public static class h_2 {

        private OkHttpClient client;
        private Scheduler scheduler;

        public h_2 b(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public h_2 c(Scheduler scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public b_2 a() {
            return new b_2(client, scheduler);
        }
    }
}
