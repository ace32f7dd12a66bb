/*
 * A JUnit rule that restarts the app as a new process, starts the in-process server seeded with
 * the demo members, points the app at it and binds the app's services. Tests then sign in as a
 * member, act as other members through direct HTTP calls carrying their own session cookie, and
 * open screens. after() tears down every opened screen and bound service, stops the server and
 * resets the app again so nothing carries into the next test.
 */
package com.melnevia.screens;

import android.app.Service;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melnevia.AppHost;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.util.ServerUrls;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.Main;
import server.Server;
import server.State;

/** The backend stand-in with the six demo members, the app started as on a device and signed in as one of them. */
public class DemoMembers extends ExternalResource {

    /**
     * Public so tests can read and change its state, under its lock.
     */
    public final Server server = new Server();
    /**
     * Base URL without a trailing slash; paths given to as() are appended to it.
     */
    private String url;
    /**
     * Replaced in before() by the services bound to the app and destroyed in after().
     */
    private List<ServiceController<? extends Service>> services = List.of();
    /**
     * Every screen opened through open() is kept here so after() can tear it down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        // App state is reset and providers installed before anything talks to the server.
        AppHost.newProcess();
        AppHost.installProviders();
        url = "http://localhost:" + server.start(0);
        // Seeded under the state lock because the server's threads read it.
        synchronized (server.state) {
            Main.seed(server.state);
        }
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
        // Bound only after the URLs are set, so the services reach the local server.
        services = AppHost.bindServices();
    }

    @Override
    protected void after() {
        // Destroyed screens leave the event bus, which outlives the test.
        screens.forEach(screen -> screen.pause().stop().destroy());
        // Services are destroyed before the server stops and the app is reset.
        services.forEach(ServiceController::destroy);
        server.stop();
        try {
            // after() cannot throw checked exceptions, so the reflective failure is wrapped.
            AppHost.newProcess();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds the seeded member by name; an unknown name throws from get().
     */
    public State.User member(String name) {
        synchronized (server.state) {
            return server.state.users.values().stream().filter(u -> name.equals(u.name)).findFirst().get();
        }
    }

    /** Signs in as the named demo member, as the sign-in screen does. */
    public void signIn(String name) {
        // Uses the member's email with the password the seeded members share.
        AppHost.signIn(member(name).email, "demo-pass");
    }

    /** What another member does from their own device: one API call in their session. Returns the body. */
    public String as(String name, String method, String path, String json) throws Exception {
        // Maps the session "as-<name>" to the member, so the cookie below acts as them; repeat
        // calls reuse the same key.
        synchronized (server.state) {
            server.state.sessions.put("as-" + name, member(name).id);
        }
        // Uses the JDK client, not the app's OkHttp, so none of the app's interceptors or cookies
        // take part.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + path))
                .header("Cookie", "melnevia_session=as-" + name).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString());
        // Any status of 300 or above fails the test with the path, status and body.
        if (response.statusCode() >= 300) {
            throw new IllegalStateException(path + ": " + response.statusCode() + " " + response.body());
        }
        return response.body();
    }

    /** The main screen opened on a tab, as a notification or the app's own links open it. */
    public FragmentActivity openTab(int tab) {
        // The extra selects which tab MainActivity opens on.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_SECTION_NUMBER, tab));
    }

    /** A screen the app starts with this intent. */
    public <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through creation to a resumed, visible state.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Kept so after() pauses, stops and destroys it.
        screens.add(screen);
        return screen.get();
    }
}
