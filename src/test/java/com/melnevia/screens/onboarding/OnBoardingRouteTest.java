package com.melnevia.screens.onboarding;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.onboarding.first_message.FirstMessageActivity;

import java.util.List;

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

    private Intent launchFor(String gender, String seeking) {
        PhrendUser user = new PhrendUser();
        user.setId(41);
        user.setGender(gender);
        user.setSeekingGender(seeking);
        ProfileManager.getInstance().saveUserState(user);
        shadowOf(Looper.getMainLooper()).idle();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OnBoardingActivity.launch(host);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void routeDependsOnGenderAndSeeking() {
        Intent sameGender = launchFor("M", "M");
        assertEquals(MainActivity.class.getName(), sameGender.getComponent().getClassName());
        assertEquals(true, sameGender.getBooleanExtra(MainActivity.EXTRA_SKIP_INCOMPLETE_ALERT, false));
        assertEquals(FirstMessageActivity.class.getName(), launchFor("M", "F").getComponent().getClassName());
        assertEquals(OnBoardingActivity.class.getName(), launchFor("F", "M").getComponent().getClassName());
    }

    @Test
    public void aNewManGetsPerfectPhrendCardsWhosePhotosAreNotInMemory() throws Exception {
        synchronized (signedIn.server.state) {
            Main.seed(signedIn.server.state);
            signedIn.user.gender = "M";
            signedIn.user.seeking = "F";
        }
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        ActivityController<FirstMessageActivity> screen = Robolectric.buildActivity(FirstMessageActivity.class).setup();
        try {
            screen.get().findViewById(R.id.first_message_lets_go_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup cards = screen.get().findViewById(R.id.first_message_select_container);
            await(() -> cards.getChildCount() == 2);
        } finally {
            screen.pause().stop().destroy();
            services.forEach(ServiceController::destroy);
        }
    }
}
