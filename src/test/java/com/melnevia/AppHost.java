/*
 * Static helpers that stand in for device-side steps in Robolectric tests: creating manifest
 * providers, signing in through the app's managers, launching the launcher activity and reading
 * which activity it starts, binding the PubNub and video-call services, and resetting static
 * singletons between tests. Callers here use them in a fixed order: newProcess for isolation,
 * server setup, installProviders or signIn, launch, then bindServices. The service controllers
 * that bindServices returns must be destroyed by the caller. All methods act on the single
 * Robolectric application and drain its main looper explicitly, so queued main-thread work runs
 * only at those points.
 */
package com.melnevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.melnevia.api.response.LoginResponse;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.pubnub.service.PubNubService;
import com.melnevia.screens.calls.videocalls.VideoCallService;
import com.melnevia.util.AppPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * What a device gives the app that Robolectric's host leaves to the test: launching the manifest's
 * launcher activity, binding the app's own services and a fresh process; and signing in as a user does.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the launcher activity, waits for it to route (the splash holds at least 3 s) and
     * returns the intent of the screen it opens, or null if it opened none within 10 s.
     */
    public static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves the activity the manifest marks as launcher, so the test
        // starts that activity and not a hard-coded class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the whole create-to-visible sequence, so the splash's own start-up logic
        // has already run when polling begins.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup();
        Intent next = null;
        // Polls at most 100 times at 100 ms, about 10 s of wall time, and stops at the first
        // non-null intent; a splash that routes after 3 s returns after roughly 30 rounds.
        for (int i = 0; i < 100 && next == null; i++) {
            // A real sleep, not only looper idling, gives work running off the main thread time to
            // finish before the main looper is drained.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the recorded start, so a later caller will not see
            // this same intent again.
            next = shadowOf(app).getNextStartedActivity();
        }
        // The next screen starts a new task (NEW_TASK | CLEAR_TASK), which ends the splash.
        splash.pause().stop().destroy();
        return next;
    }

    /** Creates the manifest's content providers, as a device does when it starts the app's process. */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created from its manifest ProviderInfo so its attributes match; a
            // class named there that is not a ContentProvider makes asSubclass throw
            // ClassCastException.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /**
     * The intent must name an explicit component; a class that is not an Activity makes asSubclass
     * throw ClassCastException.
     */
    public static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Signs in as the sign-in screen does: the session cookie from the login, then the current user. */
    public static void signIn(String email, String password) {
        ProfileManager profiles = ProfileManager.getInstance();
        // The email is stored before the login call, the same order SessionTest follows.
        profiles.setUserEmail(email);
        // blockingGet waits for the login and rethrows its failure, so a wrong password, which the
        // server answers with 401, makes signIn throw before any cookie is set.
        LoginResponse login = SessionManager.getInstance().loginWithToken(password).blockingGet();
        // The cookie must be in place before fetchUserFromRemote, which is refused with 401
        // without it, as SessionTest shows.
        profiles.setSessionCookie(login.getSessionId());
        profiles.saveUserState(profiles.fetchUserFromRemote().blockingGet());
        // Drains main-looper work queued by saveUserState, so the caller sees the user state in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new process for the app: Robolectric runs every test in one class loader, so the app's
     * singletons and the preferences AppPrefs keeps would otherwise outlive the test that made them.
     */
    public static void newProcess() throws ReflectiveOperationException {
        // The names must match the declarations exactly or getDeclaredField throws
        // NoSuchFieldException; set(null, ...) works only because all three are static.
        for (Field field : new Field[] {AppPrefs.class.getDeclaredField("preferences"),
                ProfileManager.class.getDeclaredField("instance"), SessionManager.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            // Dropping the references means objects one test built, with its server URL and
            // cookie, are not seen by the next.
            field.set(null, null);
        }
    }

    /**
     * Binds the app's local services as BIND_AUTO_CREATE does on a device: each is created and its
     * binder handed to whoever binds it. Returns them, for the caller to destroy.
     */
    public static List<ServiceController<? extends Service>> bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<ServiceController<? extends Service>> services = new ArrayList<>();
        // Only these two service classes are covered, each with its own explicit intent.
        for (Class<? extends Service> type : List.of(PubNubService.class, VideoCallService.class)) {
            Intent intent = new Intent(app, type);
            // create() runs onCreate only; the controller neither starts nor binds the service.
            ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create();
            // Registers the binder from onBind, so a later bindService with an equal intent is
            // connected to this instance under this component name.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    service.get().onBind(intent));
            services.add(service);
        }
        return services;
    }
}
