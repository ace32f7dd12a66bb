package com.melnevia.screens.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.onboarding.first_message.FirstMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After sign-up: same-gender seekers browse, other men send a first message, women get the tips. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingRouteTest {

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
}
