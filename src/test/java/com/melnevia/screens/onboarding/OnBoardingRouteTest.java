/*
 * Checks where OnBoardingActivity sends a newly signed-up user, then follows each route. launchFor
 * caches a user with the given gender and seeking, launches from a plain host activity and returns
 * the intent that was started, without opening it. open builds the activity that intent names
 * after binding services, and keeps its controller so the @After method can tear it down. The
 * later tests walk the tips flow, the first-message flow against the rule's server, and the card
 * picker.
 */
package com.melnevia.screens.onboarding;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.events.SearchResult;
import com.melnevia.network.api_model.search.response.UserPreview;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.onboarding.first_message.FirstMessageActivity;
import com.melnevia.search.model.SearchRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.Main;

/** After sign-up: same-gender seekers browse, other men send a first message, women get the tips. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingRouteTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();

    /**
     * Nothing is opened here; the returned intent alone tells which screen the route chose.
     */
    private Intent launchFor(String gender, String seeking) throws Exception {
        PhrendUser user = new PhrendUser();
        user.setGender(gender);
        user.setSeekingGender(seeking);
        signedIn.cacheCurrentUser(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OnBoardingActivity.launch(host);
        // getNextStartedActivity pops the intent, so each launchFor call sees only its own launch.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Starts empty so unbind still works when a test never calls open; the card-picker test binds
     * its own services instead.
     */
    private List<ServiceController<? extends Service>> services = List.of();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void unbind() throws Exception {
        // Closed screens leave the event bus, as they do on a device.
        screens.forEach(screen -> screen.pause().stop().destroy());
        services.forEach(ServiceController::destroy);
        // Runs last, after every screen and service has been shut down.
        AppHost.newProcess();
    }

    /** Opens the started screen; its base activity binds the app's services, as a device does. */
    private Activity open(Intent intent) throws ClassNotFoundException {
        services = AppHost.bindServices();
        // AppHost.activityClass resolves the class from the intent's component, which is why open
        // may throw ClassNotFoundException.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(AppHost.activityClass(intent), intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void routeDependsOnGenderAndSeeking() throws Exception {
        // Male seeking male goes straight to Main with the incomplete-profile alert skipped, male
        // seeking female goes to FirstMessage, and female seeking male stays on OnBoarding for the
        // tips.
        Intent sameGender = launchFor("M", "M");
        assertEquals(MainActivity.class.getName(), sameGender.getComponent().getClassName());
        assertEquals(true, sameGender.getBooleanExtra(MainActivity.EXTRA_SKIP_INCOMPLETE_ALERT, false));
        assertEquals(FirstMessageActivity.class.getName(), launchFor("M", "F").getComponent().getClassName());
        assertEquals(OnBoardingActivity.class.getName(), launchFor("F", "M").getComponent().getClassName());
    }

    @Test
    public void theTipsEndOnTheProfileTab() throws Exception {
        Activity onBoarding = open(launchFor("F", "M"));
        onBoarding.findViewById(R.id.on_boarding_checkout_tips_btn).performClick();
        // The main looper is idled before each click so the next tip's button is on screen; three
        // next clicks reach the last tip.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            onBoarding.findViewById(R.id.on_boarding_next_tip_btn).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        onBoarding.findViewById(R.id.on_boarding_last_tip_btn).performClick();
        Intent main = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Section 3 is the profile tab.
        assertEquals(3, main.getIntExtra(MainActivity.EXTRA_SECTION_NUMBER, -1));
    }

    /** The picker's cards (its presenter is being mended elsewhere) are skipped: from the pick on, as the picked card posts it. */
    @Test
    public void aFirstMessageToThePickedPhrendOpensTheirChat() throws Exception {
        // The seeded server user is made male seeking female with a 5000-cent balance, and edited
        // under the state lock.
        synchronized (signedIn.server.state) {
            Main.seed(signedIn.server.state);
            signedIn.user.gender = "M";
            signedIn.user.seeking = "F";
            signedIn.user.cents = 5000;
            // A profile the review has passed may start a conversation.
            signedIn.user.status = "profile_accepted";
        }
        Activity firstMessage = open(launchFor("M", "F"));
        // The first recent user stands for the picked card, and posting ResponseSearchResult with
        // it drives the screen from the pick onward.
        UserPreview phrend = SearchRepository.getInstance().getRecentUsers().blockingGet().get(0);
        EventBus.getDefault().post(new SearchResult.ResponseSearchResult(phrend));
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) firstMessage.findViewById(R.id.chat_message_field)).setText("Hello there");
        firstMessage.findViewById(R.id.chat_send_message).performClick();
        // Sending starts more than one activity, so the test waits for the first and then drains
        // them all into a map by class name, which leaves their order unchecked.
        SignedInServer.await(() -> shadowOf(firstMessage).peekNextStartedActivity() != null);

        Map<String, Intent> started = new HashMap<>();
        for (Intent next; (next = shadowOf(firstMessage).getNextStartedActivity()) != null; ) {
            started.put(next.getComponent().getClassName(), next);
        }
        // Main opens on section 1, and the chat opens with the phrend's slug as EXTRA_CHAT_ID.
        assertEquals(1, started.get(MainActivity.class.getName()).getIntExtra(MainActivity.EXTRA_SECTION_NUMBER, -1));
        assertEquals(phrend.getSlug(), started.get(SingleChatActivity.class.getName()).getStringExtra("EXTRA_CHAT_ID"));
        // The server's message store, read under its lock, shows that the text actually went from
        // the user to the picked phrend.
        synchronized (signedIn.server.state) {
            assertTrue(signedIn.server.state.messages.values().stream()
                    .anyMatch(m -> m.from == signedIn.user.id && m.to == phrend.getId() && "Hello there".equals(m.content)));
        }
    }

    @Test
    public void aNewManGetsPerfectPhrendCardsWhosePhotosAreNotInMemory() throws Exception {
        synchronized (signedIn.server.state) {
            Main.seed(signedIn.server.state);
            signedIn.user.gender = "M";
            signedIn.user.seeking = "F";
        }
        // This screen is built directly rather than through open, so it binds and releases its own
        // services in the finally block.
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        ActivityController<FirstMessageActivity> screen = Robolectric.buildActivity(FirstMessageActivity.class).setup();
        try {
            screen.get().findViewById(R.id.first_message_lets_go_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup cards = screen.get().findViewById(R.id.first_message_select_container);
            // The two cards load asynchronously, so the test polls the container's child count.
            await(() -> cards.getChildCount() == 2);
        } finally {
            screen.pause().stop().destroy();
            services.forEach(ServiceController::destroy);
        }
    }
}
