/*
 * Checks the sign-up screen under Robolectric against the test server. Each test opens
 * SignUpActivity through its start() intent for a profile status, then drives the step fragment in
 * fragment_container by clicking views and idling the main looper. Server effects are read from
 * the shared state under its lock, and results are checked as the fragment shown, the next
 * activity started, or fields on the server user. Every opened controller is recorded in screens
 * so that the @After method can destroy it before the process is reset.
 */
package com.melnevia.screens.authorization.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.SingleChoiceDialogFragment;
import com.melnevia.event.SessionEvent;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.pubnub.service.PubNubService;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.authorization.signup.connect_phone.ConnectPhoneFragment;
import com.melnevia.screens.authorization.signup.gif_example.GifExampleFragment;
import com.melnevia.screens.authorization.signup.gif_preview.GifPreviewFragment;
import com.melnevia.screens.authorization.signup.name_password.NamePasswordFragment;
import com.melnevia.screens.authorization.signup.personal_info.PersonalInfoFragment;
import com.melnevia.screens.authorization.signup.take_photo.TakePhotoFragment;
import com.melnevia.screens.onboarding.OnBoardingActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.State;

/** The sign-up screen: the step the profile status names, and each step through to onboarding, against the server. */
@RunWith(RobolectricTestRunner.class)
public class SignUpStepsTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();

    /**
     * Every screen open() builds is kept here so endProcess can destroy it; eachStatusOpensItsStep
     * alone adds four.
     */
    private final List<ActivityController<SignUpActivity>> screens = new ArrayList<>();

    /** Closed screens leave the event bus, and the preferences AppPrefs keeps go, as when a device's process ends. */
    @After
    public void endProcess() throws Exception {
        // Each controller is paused, stopped and destroyed in that order before the process reset.
        // After recreate, a controller holds the new activity, so that is the one destroyed.
        screens.forEach(screen -> screen.pause().stop().destroy());
        AppHost.newProcess();
    }

    private SignUpActivity open(ProfileStatus status) {
        Application app = RuntimeEnvironment.getApplication();
        // Declaring PubNubService unbindable makes bindService for it fail under Robolectric, so
        // the screen runs without that service.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PubNubService.class));
        // start() only records an intent on the application. The test takes that intent back and
        // builds the activity from it, so the status and flag put in it reach the activity.
        SignUpActivity.start(app, status, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<SignUpActivity> screen = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static Fragment step(SignUpActivity activity) {
        // The current step is whatever fragment sits in fragment_container; null if none has been
        // added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Opens a fresh screen on every call, so each class compared comes from its own activity.
     */
    private Class<? extends Fragment> firstStep(ProfileStatus status) {
        return step(open(status)).getClass();
    }

    /** Taps the picker and then, in the dialog it opens, the view with the given id. */
    private static void pick(SignUpActivity activity, int picker, int option) {
        activity.findViewById(picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // dialog() takes the top fragment, so the picker must have opened a DialogFragment that is
        // now last.
        dialog(activity).getDialog().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment dialog(SignUpActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The top fragment must be a DialogFragment and the list non-empty, or the cast or get
        // fails.
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    private State.User serverUser(String email) {
        synchronized (signedIn.server.state) {
            // Scans every server user for the email and returns null when none matches.
            return signedIn.server.state.users.values().stream().filter(u -> email.equals(u.email)).findFirst().orElse(null);
        }
    }

    @Test
    public void eachStatusOpensItsStep() {
        // Each status maps to one first step: UNDEFINED to name and password, then personal info,
        // phone, and the GIF example.
        assertEquals(NamePasswordFragment.class, firstStep(ProfileStatus.UNDEFINED));
        assertEquals(PersonalInfoFragment.class, firstStep(ProfileStatus.PERSONAL_INFO_EMPTY));
        assertEquals(ConnectPhoneFragment.class, firstStep(ProfileStatus.PHONE_EMPTY));
        assertEquals(GifExampleFragment.class, firstStep(ProfileStatus.GIF_EMPTY));
    }

    @Test
    public void nameAndPasswordCreateTheAccountAndOpenPersonalInfo() throws Exception {
        // The email screen keeps the address it checked.
        ProfileManager.getInstance().setUserEmail("new@example.com");
        SignUpActivity activity = open(ProfileStatus.UNDEFINED);
        ((EditText) activity.findViewById(R.id.user_name)).setText("Newbie");
        ((EditText) activity.findViewById(R.id.password)).setText("Str0ng-enough-pass!");

        activity.findViewById(R.id.next).performClick();
        // Creating the account starts a new activity instead of swapping the fragment, so the test
        // waits for an intent; peek leaves it queued for the assertion below.
        SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The next activity receives PERSONAL_INFO_EMPTY as a string extra, the same status that
        // opens the personal info step.
        assertEquals(ProfileStatus.PERSONAL_INFO_EMPTY.name(), shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA_USER_STATUS"));
        assertEquals("Newbie", serverUser("new@example.com").name);
    }

    @Test
    public void personalInfoIsSavedAndOpensThePhoneStepAndKeepsItsLanguagesOnTheWayBack() throws Exception {
        SignUpActivity activity = open(ProfileStatus.PERSONAL_INFO_EMPTY);
        // Next starts disabled and is enabled only after gender, seeking gender, ethnicity,
        // language and birthday have been set.
        assertFalse(activity.findViewById(R.id.next).isEnabled());
        pick(activity, R.id.user_gender, R.id.about_iam_yourself_woman_text);
        pick(activity, R.id.seeking_gender, R.id.about_seeking_yourself_man_text);
        pick(activity, R.id.ethnicity, R.id.about_ethnicity_asian);
        // The ethnicity and language dialogs are closed by hand after their pick, while the gender
        // dialogs are not.
        dialog(activity).dismiss();
        pick(activity, R.id.language, R.id.about_language_french);
        dialog(activity).dismiss();
        activity.findViewById(R.id.birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog birthday = (DatePickerDialog) dialog(activity).getDialog();
        // DatePicker months are zero-based, so month 2 here comes back as month 3 in the LocalDate
        // checked below.
        birthday.updateDate(1990, 2, 5);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.next).isEnabled());

        activity.findViewById(R.id.next).performClick();
        // Saving goes through the server, so the test waits until the phone step replaces the
        // form.
        SignedInServer.await(() -> step(activity) instanceof ConnectPhoneFragment);

        synchronized (signedIn.server.state) {
            State.User user = signedIn.user;
            // One list compares four fields at once: the woman and man options give F and M, the
            // date's month is one higher than the picker's, and ethnicities hold only asian.
            assertEquals(List.of("F", "M", LocalDate.of(1990, 3, 5), List.of("asian")), List.of(user.gender, user.seeking, user.birth, user.ethnicities));
        }

        // Back returns from the phone step to the form. The language label then lists English,
        // which was never tapped, ahead of French, and Next is still enabled.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("English, French", ((TextView) activity.findViewById(R.id.language_value)).getText().toString());
        assertTrue(activity.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void aGenderPickerOpenAcrossARotationClosesInsteadOfShowingNoChoices() {
        open(ProfileStatus.PERSONAL_INFO_EMPTY).findViewById(R.id.user_gender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(screens.get(0).get()) instanceof SingleChoiceDialogFragment);

        // recreate destroys the activity and builds a new one in the same controller, so
        // screens.get(0).get() now returns the new instance, which must not show the picker again.
        screens.get(0).recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screens.get(0).get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SingleChoiceDialogFragment));
    }

    @Test
    public void theBoothsCountdownOpensThePhotoStep() {
        SignUpActivity activity = open(ProfileStatus.GIF_EMPTY);
        // Granted before the booth is opened, so the test never answers a camera permission
        // request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        activity.findViewById(R.id.fire_up_gif_booth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.start_countdown).performClick();
        // Each tap is followed by idling so its fragment change commits before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(step(activity) instanceof TakePhotoFragment);
    }

    @Test
    public void anAcceptedPreviewUploadsTheGifAndOpensOnboarding() throws Exception {
        PhrendUser user = new PhrendUser();
        user.setGender("F");
        user.setSeekingGender("M");
        // The screen opens with a cached user whose gender and seeking gender are already set.
        signedIn.cacheCurrentUser(user);
        SignUpActivity activity = open(ProfileStatus.GIF_EMPTY);
        // The photo step's submit, with the three frames a camera would give.
        Bitmap[] frames = new Bitmap[3];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            // Each frame gets a different solid fill, 40 apart per index.
            frames[i].eraseColor(0xff336699 + 40 * i);
        }
        // On success the callback posts SessionEndEvent on the default bus. onError does nothing,
        // so a failed save shows only as the preview assertion failing.
        ProfileManager.getInstance().savePhotos(frames, new ProfileManager.SaveCallback() {
            @Override public void onError() { }
            @Override public void onSuccess() { EventBus.getDefault().post(new SessionEvent.SessionEndEvent()); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the main-thread work savePhotos queued; the preview step must then be
        // showing.
        assertTrue(step(activity) instanceof GifPreviewFragment);

        // The accept button starts disabled, and the test waits for it to enable before tapping.
        SignedInServer.await(() -> activity.findViewById(R.id.accept_gif).isEnabled());
        activity.findViewById(R.id.accept_gif).performClick();
        SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(OnBoardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        synchronized (signedIn.server.state) {
            // All three frames must have reached the server user's record.
            assertEquals(3, signedIn.user.frames.size());
        }
    }
}
