/*
 * Drives RxTransformers.handleErrorsSingle with failing Singles. It records what the transformer
 * posts on the default EventBus and how often it calls its refresh callback. This class subscribes
 * itself between @Before and @After, so profile-event messages and profile-opened navigation
 * events land in one ordered list. Each failure must still reach the subscriber unchanged. The
 * tests check which event, if any, accompanies each HTTP code, IO error and offline state.
 */
package com.melnevia.util.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.event.Event;
import com.melnevia.event.NavigationEvent;

import io.reactivex.Single;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/** handleErrors: what the view is told for each kind of failure. */
@RunWith(RobolectricTestRunner.class)
public class RxTransformersTest {

    private final List<Object> events = new ArrayList<>();
    /**
     * Counts calls to the callback passed to handleErrorsSingle.
     */
    private int refreshes;

    /**
     * Without a thread mode, EventBus delivers on the posting thread, so an event is in the list
     * as soon as it is posted. Only the message text is kept so that it can be compared with
     * string resources.
     */
    @Subscribe
    public void onProfileEvent(Event.ProfileEvent event) {
        events.add(event.getProfile().getMessage());
    }

    @Subscribe
    public void onProfileOpened(NavigationEvent.ProfileOpenedEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        // The subscription must be undone after each test, or the default bus would keep old test
        // instances registered.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private void failWith(Throwable error) {
        // assertError(error) checks that the same throwable is passed on, not swallowed or
        // replaced.
        Single.error(error).compose(RxTransformers.handleErrorsSingle(() -> refreshes++)).test().assertError(error);
    }

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    private static String text(int id, Object... args) {
        return MelneviaApplication.getInstance().getString(id, args);
    }

    @Test
    public void httpErrorsBecomeMessagesOrSendTheUserToLogin() {
        // In posting order, 401 opens the profile navigation event, 503 gives the generic server
        // text and 422 uses the message field of its JSON body. The 404 with an HTML body gives
        // the unknown-HTTP text with 404 filled in.
        failWith(http(401, ""));
        failWith(http(503, ""));
        failWith(http(422, "{\"message\":\"Name is taken\"}"));
        failWith(http(404, "<html></html>"));

        assertTrue(events.get(0) instanceof NavigationEvent.ProfileOpenedEvent);
        assertEquals(text(R.string.error_server_generic), events.get(1));
        assertEquals("Name is taken", events.get(2));
        assertEquals(text(R.string.error_unknown_http, 404), events.get(3));
        // None of these HTTP errors calls refresh.
        assertEquals(0, refreshes);
    }

    @Test
    public void ioErrorsRefreshExceptUnknownHosts() {
        // The unknown host gets its own message and no refresh. The SSL and plain IO errors
        // refresh silently, which gives one event and two refreshes.
        failWith(new UnknownHostException("api"));
        failWith(new SSLHandshakeException("handshake"));
        failWith(new IOException("reset"));

        assertEquals(List.of(text(R.string.error_server_unknown_hostname)), events);
        assertEquals(2, refreshes);
    }

    @Test
    public void offlineEveryErrorOnlyRefreshes() {
        ConnectivityManager manager = (ConnectivityManager) MelneviaApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network nothing is posted, and every error triggers refresh, even an HTTP
        // 500 and an unknown host.
        shadowOf(manager).setActiveNetworkInfo(null);

        failWith(http(500, ""));
        failWith(new UnknownHostException("api"));

        assertTrue(events.isEmpty());
        assertEquals(2, refreshes);
    }
}
