/*
 * Opens another member's profile the way the app does, against a local server seeded with demo
 * members, and drives its star, message, report and quiz controls. openBella prepares the server
 * state and the cached signed-in user, binds the app's services, then turns the intent
 * UserProfileActivity.start produced into a fully set-up activity. Each test waits in awaitProfile
 * for the loaded name and report button before touching any control. The server's state is always
 * read under its own lock.
 */
package com.melnevia.screens.userprofile.ui;

import static com.melnevia.screens.SignedInServer.awaitMoving;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.profile.edit.ProfileSection;
import com.melnevia.screens.report.ReportAbuseActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.Main;
import server.State;

/** Another member's profile, opened as the app opens it: its star, its message button, its report link and the quiz button of its personality tab. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * The services are bound in openBella and destroyed after each test. The field stays null when
     * a test never opened the profile.
     */
    private List<ServiceController<? extends Service>> services;
    private ActivityController<UserProfileActivity> profile;

    @After
    public void closeScreens() throws Exception {
        if (profile != null) {
            // The activity goes through pause, stop and destroy before the services are destroyed,
            // and AppHost.newProcess() runs last.
            profile.pause().stop().destroy();
        }
        if (services != null) {
            services.forEach(ServiceController::destroy);
        }
        AppHost.newProcess();
    }

    /** Opens the seeded member Bella's profile with the intent UserProfileActivity.start gives (no transition). */
    private State.User openBella() throws Exception {
        State.User bella;
        // Seeding, editing the signed-in user and looking up Bella all happen under the state's
        // lock, which is how the tests share the state with the server.
        synchronized (signedIn.server.state) {
            Main.seed(signedIn.server.state);
            signedIn.user.gender = "M";
            signedIn.user.seeking = "F";
            signedIn.user.slug = "sam-" + signedIn.user.id;
            // findFirst().get() throws if the seed holds no member named Bella.
            bella = signedIn.server.state.users.values().stream().filter(u -> "Bella".equals(u.name)).findFirst().get();
        }
        // The user is fetched back from the server after the edits above, and the fetched user is
        // then cached before the profile screen is built.
        signedIn.cacheCurrentUser(ProfileManager.getInstance().fetchUserFromRemote().blockingGet());
        services = AppHost.bindServices();
        // The caller: any of the app's screens (chat list, starred lists, new stars, the grid...).
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserProfileActivity.start(caller, bella.id, bella.slug);
        // Under Robolectric, start does not open the screen. The shadow keeps the intent it tried
        // to start, and that intent builds the activity under test.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup();
        return bella;
    }

    private boolean starredBella(State.User bella) {
        synchronized (signedIn.server.state) {
            // This is true while the server holds a star from the signed-in user to Bella, and the
            // tests poll it rather than the icon.
            return signedIn.server.state.stars.values().stream().anyMatch(s -> s.from == signedIn.user.id && s.to == bella.id);
        }
    }

    @Test
    public void theProfileLoadsAndItsStarStarsAndUnstars() throws Exception {
        State.User bella = openBella();
        awaitProfile();
        Checkable star = profile.get().findViewById(R.id.user_profile_starred_icon);

        profile.get().findViewById(R.id.user_profile_starred_icon).performClick();
        // awaitMoving polls until the server records the star; only then is the icon's checked
        // state asserted.
        awaitMoving(() -> starredBella(bella));
        assertTrue(star.isChecked());
        // The star takes no second tap within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.get().findViewById(R.id.user_profile_starred_icon).performClick();
        awaitMoving(() -> !starredBella(bella));
        // The second tap, after the one-second wait, removes the star on the server and leaves the
        // icon unchecked.
        assertEquals(false, star.isChecked());
    }

    private void awaitProfile() throws InterruptedException {
        TextView name = profile.get().findViewById(R.id.user_profile_name_and_age_text);
        // The name prefix together with the report button's presence marks the profile as loaded.
        awaitMoving(() -> name.getText().toString().startsWith("Bella, ") && profile.get().findViewById(R.id.user_profile_about_report_btn) != null);
    }

    @Test
    public void aManMessagingFromTheProfileIsAskedToHoldOn() throws Exception {
        openBella();
        awaitProfile();
        profile.get().findViewById(R.id.user_profile_chat_btn).performClick();
        Fragment screen = profile.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The signed-in user is a man, so his tap on chat leads to the hold-on dialog in the child
        // fragment manager of the screen in fragment_container.
        awaitMoving(() -> screen.getChildFragmentManager().findFragmentByTag("HoldOnDialogFragment") != null);
    }

    @Test
    public void theAboutTabReportsThisProfile() throws Exception {
        State.User bella = openBella();
        awaitProfile();
        profile.get().findViewById(R.id.user_profile_about_report_btn).performClick();

        Intent report = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(ReportAbuseActivity.class.getName(), report.getComponent().getClassName());
        // getLongExtra reads a missing extra as 0, which would not equal Bella's server id.
        assertEquals(bella.id, report.getLongExtra(ReportAbuseActivity.userIdExtra, 0));
        assertEquals(ReportAbuseActivity.TYPE_PROFILE, report.getIntExtra(ReportAbuseActivity.reportTypeExtra, 0));
    }

    @Test
    public void thePersonalityTabsQuizButtonOpensMyProfilesQuiz() throws Exception {
        openBella();
        awaitProfile();
        ((TabLayout) profile.get().findViewById(R.id.user_profile_tab_layout)).getTabAt(1).select();
        // Tab 1 was selected just above. Its quiz button only exists once that tab's view is
        // created, hence the wait.
        awaitMoving(() -> profile.get().findViewById(R.id.personality_take_quiz_btn) != null);
        profile.get().findViewById(R.id.personality_take_quiz_btn).performClick();

        Intent main = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The button starts MainActivity with the QUIZ profile section, so the quiz opens on the
        // signed-in member's own profile.
        assertEquals(ProfileSection.QUIZ, main.getSerializableExtra(MainActivity.EXTRA_PROFILE_SECTION));
    }
}
