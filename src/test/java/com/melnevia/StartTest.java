/*
 * Each test gets a fresh replacement server on its own port, seeded demo data and cleared app
 * singletons. It then checks where the launcher activity routes a signed-out user, a signed-in
 * member and a member without a verified phone. A last test creates every activity the manifest
 * declares, with the extras the app's own start helpers supply, and checks that the injectors are
 * present. server.state is only read or changed under its lock, because the same object is shared
 * with the running server.
 */
package com.melnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.fcm.FcmBundles;
import com.melnevia.fcm.service.FirebaseMessagingService;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.screens.authorization.InputEmailActivity;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.calls.IncomingVideoRequestActivity;
import com.melnevia.screens.calls.videocalls.VideoCallActivity;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.payment.gift.SendGiftActivity;
import com.melnevia.screens.profile.social.ui.InstagramLoginActivity;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.util.ServerUrls;

import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.Main;
import server.Server;
import server.State;

/** The start, as the host runs it: the manifest's application and launcher activity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started per test in startServer and stopped in stopServer.
     */
    private Server server;

    /**
     * Empty by default, so stopServer's destroy loop does nothing for tests that bind no services.
     */
    private List<ServiceController<? extends Service>> services = List.of();

    @Before
    public void startServer() throws Exception {
        // Clears singletons left by an earlier test class before this server's URL is installed.
        AppHost.newProcess();
        server = new Server();
        String url = "http://localhost:" + server.start(0);
        synchronized (server.state) {
            // Seeding under the state's lock keeps the server from reading a half-filled state.
            Main.seed(server.state);
        }
        // The URL goes to both ServerUrls and the interceptor, so both places that hold a server
        // URL point at this server.
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
    }

    @After
    public void stopServer() throws Exception {
        // Services are destroyed before the server stops.
        services.forEach(ServiceController::destroy);
        server.stop();
        // Clears the singletons again, so this test's cookie and prefs are not seen by the next
        // test.
        AppHost.newProcess();
    }

    @Test
    public void coldStartSignedOutLandsOnWelcome() throws Exception {
        assertEquals(WelcomeActivity.class.getName(), AppHost.launch().getComponent().getClassName());
    }

    @Test
    public void signedInMemberLandsOnMain() throws Exception {
        AppHost.signIn("demo1@example.com", "demo-pass");
        assertEquals(MainActivity.class.getName(), AppHost.launch().getComponent().getClassName());
    }

    @Test
    public void memberWithoutVerifiedPhoneLandsOnThePhoneStep() throws Exception {
        synchronized (server.state) {
            // Every seeded phone loses its verification time, so whichever member signs in has no
            // verified phone.
            server.state.phones.values().forEach(phone -> phone.verifiedAt = null);
        }
        AppHost.signIn("demo2@example.com", "demo-pass");
        Intent next = AppHost.launch();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The route also carries the status the sign-up screen resumes from, here PHONE_EMPTY.
        assertEquals(ProfileStatus.PHONE_EMPTY.name(), next.getStringExtra("EXTRA_USER_STATUS"));
    }

    @Test
    public void everyManifestActivityIsCreatedWithItsGraph() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cast fails with ClassCastException unless the application implements
        // HasActivityInjector.
        assertNotNull(((HasActivityInjector) app).activityInjector());
        AppHost.signIn("demo1@example.com", "demo-pass");
        // The controllers are stored in the field, so stopServer destroys them even if an
        // assertion below fails.
        services = AppHost.bindServices();
        // FirebaseMessagingService is only created and destroyed, checking that it can be built
        // alongside the bound services.
        Robolectric.buildService(FirebaseMessagingService.class).create().destroy();
        State.User other;
        synchronized (server.state) {
            // findFirst().get() throws if the seed has no demo2 member, which fails the test
            // early.
            other = server.state.users.values().stream().filter(u -> u.email.equals("demo2@example.com")).findFirst().get();
        }
        // The other member's id, name and slug let the chat, call and gift screens open on the
        // same member.
        PhrendUser phrend = new PhrendUser();
        phrend.setId(other.id);
        phrend.setName(other.name);
        phrend.setSlug(other.slug);
        // A push payload of type session from that member, which FcmBundles turns into extras for
        // the incoming-call screen.
        Map<String, String> push = new HashMap<>();
        push.put("type", "session");
        push.put("id", "1");
        push.put("phrend_user_id", String.valueOf(other.id));
        push.put("session_caller_name", other.name);
        // Activities that need extras are started as the app starts them.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InputEmailActivity.start(caller, "Sign in");
        SignUpActivity.start(caller, ProfileStatus.UNDEFINED, false);
        UserProfileActivity.start(caller, other.id, other.slug);
        SingleChatActivity.startWithUserSlug(caller, other.slug, null);
        IncomingVideoRequestActivity.launch(caller, FcmBundles.fromMap(push));
        VideoCallActivity.startNewCall(caller, phrend);
        SendGiftActivity.launch(caller, phrend);
        Map<String, Intent> starts = new HashMap<>();
        // Drains every start the helpers recorded; keying by class name keeps only the last intent
        // if one class was started twice.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            starts.put(intent.getComponent().getClassName(), intent);
        }
        // InstagramLoginActivity gets no start call above, so both of its URL extras are set by
        // hand.
        Intent instagram = new Intent(app, InstagramLoginActivity.class).putExtra("auth_url", "http://localhost/").putExtra("redirect_url", "http://localhost/");
        starts.put(InstagramLoginActivity.class.getName(), instagram);

        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // Activities with no recorded start get a bare explicit intent.
            Intent intent = starts.getOrDefault(info.name, new Intent(app, Class.forName(info.name)));
            // Only create() runs, so each activity is checked after onCreate alone, and it is
            // destroyed before the next one is built.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(AppHost.activityClass(intent), intent).create();
            if (controller.get() instanceof HasSupportFragmentInjector) {
                // The activity name is the failure message, so a missing fragment injector names
                // the screen it belongs to.
                assertNotNull(info.name, ((HasSupportFragmentInjector) controller.get()).supportFragmentInjector());
            }
            controller.destroy();
        }
    }
}
