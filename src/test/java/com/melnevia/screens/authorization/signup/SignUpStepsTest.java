package com.melnevia.screens.authorization.signup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melnevia.R;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.pubnub.service.PubNubService;
import com.melnevia.screens.authorization.signup.connect_phone.ConnectPhoneFragment;
import com.melnevia.screens.authorization.signup.gif_example.GifExampleFragment;
import com.melnevia.screens.authorization.signup.name_password.NamePasswordFragment;
import com.melnevia.screens.authorization.signup.personal_info.PersonalInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-up screen opens on the step that the profile status names. */
@RunWith(RobolectricTestRunner.class)
public class SignUpStepsTest {

    private Class<? extends Fragment> firstStep(ProfileStatus status) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PubNubService.class));
        SignUpActivity.start(app, status, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass();
    }

    @Test
    public void eachStatusOpensItsStep() {
        assertEquals(NamePasswordFragment.class, firstStep(ProfileStatus.UNDEFINED));
        assertEquals(PersonalInfoFragment.class, firstStep(ProfileStatus.PERSONAL_INFO_EMPTY));
        assertEquals(ConnectPhoneFragment.class, firstStep(ProfileStatus.PHONE_EMPTY));
        assertEquals(GifExampleFragment.class, firstStep(ProfileStatus.GIF_EMPTY));
    }
}
