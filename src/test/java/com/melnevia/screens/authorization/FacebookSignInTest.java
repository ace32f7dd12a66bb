/*
 * Robolectric tests that start on the welcome screen, open the email screen from one of its
 * buttons, and check what each control on that screen leads to. The checks cover the email check's
 * routing, password-reset mails counted in the server's state, a Facebook result handed back by
 * hand, a cancelled Google sign-in, and the server-switch dialog. emailScreen builds the welcome
 * activity and passes its started intent to open, which has the DemoMembers rule start the screen.
 * checkEmail then waits on the shadow's queue of started activities. The server's state is only
 * read while holding its lock, because the server writes to it from its own threads.
 */
package com.melnevia.screens.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.screens.DemoMembers;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.authorization.dialog.UnrecognizedEmailDialogFragment;
import com.melnevia.screens.authorization.login.LoginActivity;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.util.ServerUrls;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Welcome → the email screen: the email check, forgotten password, Facebook and Google sign-in, and the hidden server switch. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    /**
     * The rule supplies the server whose state these tests read and the open method that turns a
     * captured intent into a running screen.
     */
    @Rule
    public final DemoMembers members = new DemoMembers();

    /** Opens the email screen from the welcome screen's sign-up or log-in button. */
    private Activity emailScreen(int welcomeButton) throws ClassNotFoundException {
        // setup() takes the welcome activity through create, start and resume, so its buttons are
        // wired before the click.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(welcomeButton).performClick();
        // Under Robolectric the click only records the intent on the shadow.
        // getNextStartedActivity removes that intent from the queue, and open builds the screen it
        // names.
        return open(shadowOf(welcome).getNextStartedActivity());
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names an activity that is not a
        // FragmentActivity.
        return members.open(AppHost.activityClass(intent).asSubclass(FragmentActivity.class), intent);
    }

    /** Enters the email, taps check and returns the screen it opens (null if none within the wait). */
    private Intent checkEmail(Activity signIn, String email) throws InterruptedException {
        ((EditText) signIn.findViewById(R.id.email)).setText(email);
        // The check answers from the server, so its result arrives later through the main looper,
        // not during the click.
        signIn.findViewById(R.id.checkEmail).performClick();
        // Waits at most 100 × 20 ms = 2 s. peek leaves the intent in the queue, so the get below
        // still returns it, or returns null if nothing started in time.
        for (int i = 0; i < 100 && shadowOf(signIn).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            // Idling runs whatever the network callback posted to the main thread, including the
            // startActivity call the loop waits for.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(signIn).getNextStartedActivity();
    }

    @Test
    public void knownEmailLogsInUnknownSignsUpOrAsks() throws Exception {
        // From the log-in button, a known address opens LoginActivity. From the sign-up button, an
        // unknown address opens SignUpActivity with status UNDEFINED.
        assertEquals(LoginActivity.class.getName(),
                checkEmail(emailScreen(R.id.welcome_log_in), "demo1@example.com").getComponent().getClassName());
        Intent signUp = checkEmail(emailScreen(R.id.welcome_sign_up), "new@example.com");
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(ProfileStatus.UNDEFINED.name(), signUp.getStringExtra("EXTRA_USER_STATUS"));

        // From log-in, an unknown address starts no activity and shows
        // UnrecognizedEmailDialogFragment instead. checkEmail therefore waits the full 2 s, and
        // its null result is ignored.
        FragmentActivity logIn = (FragmentActivity) emailScreen(R.id.welcome_log_in);
        checkEmail(logIn, "new@example.com");
        assertTrue(logIn.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UnrecognizedEmailDialogFragment));
    }

    @Test
    public void forgotPasswordMailsAResetLinkOnOpenAndOnResend() throws Exception {
        // The password screen is reached by opening the intent that the email check produced.
        Activity login = open(checkEmail(emailScreen(R.id.welcome_log_in), "demo1@example.com"));

        login.findViewById(R.id.forgotPassword).performClick();
        // Each tap must add its own mail: the first makes the count 1 and the resend makes it 2.
        SignedInServer.await(() -> mailsTo("demo1@example.com") == 1);
        login.findViewById(R.id.resend_email).performClick();
        SignedInServer.await(() -> mailsTo("demo1@example.com") == 2);
        shadowOf(Looper.getMainLooper()).idle(); // the resent mail can land before the looper ran once: lets ButterKnife take the next click
        login.findViewById(R.id.login_here).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // login_here takes the screen back to the password field, which is shown again.
        assertTrue(login.findViewById(R.id.checkPassword).isShown());
    }

    /**
     * Reads the map under the state's lock. An address with no mails counts as 0 through the empty
     * list default.
     */
    private int mailsTo(String email) {
        synchronized (members.server.state) {
            return members.server.state.emails.getOrDefault(email, List.of()).size();
        }
    }

    @Test
    public void facebookLoginSignsUpThroughTheServer() throws Exception {
        Activity signIn = emailScreen(R.id.welcome_log_in);

        // The Facebook button starts FacebookActivity for a result. Nothing runs it here, so the
        // test plays its part.
        signIn.findViewById(R.id.facebookLogin).performClick();
        IntentForResult login = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());

        // The SDK's FacebookActivity answers with its result for the request it was started with.
        LoginClient.Request request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token carries the request's application id and permissions. Its user id 4242 is the
        // value looked for on the server at the end.
        AccessToken token = new AccessToken("fb-token", request.getApplicationId(), "4242", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // receiveResult delivers the result to the screen's onActivityResult under the intent it
        // was started with, so it reaches the SDK's callback for this request.
        shadowOf(signIn).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));

        // Waits until the server has answered and SignUpActivity has been started. peek keeps the
        // intent for the next line.
        SignedInServer.await(() -> {
            Intent next = shadowOf(signIn).peekNextStartedActivity();
            return next != null && SignUpActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // A new Facebook user starts sign-up at the personal-info step, not at name and password.
        assertEquals(ProfileStatus.PERSONAL_INFO_EMPTY.name(), shadowOf(signIn).getNextStartedActivity().getStringExtra("EXTRA_USER_STATUS"));
        synchronized (members.server.state) {
            // The server created a user whose facebook social id is the token's user id.
            assertTrue(members.server.state.users.values().stream().anyMatch(u -> "4242".equals(u.social.get("facebook"))));
        }
    }

    /** The account picker and token need a real Google account: up to the host's edge, its sign-in opens and a cancel is reported. */
    @Test
    public void googleLoginOpensTheSignInAndReportsACancel() throws Exception {
        Activity signIn = emailScreen(R.id.welcome_log_in);

        // The sign-in intent only starts after a main-looper turn, hence the idle before reading
        // the shadow.
        signIn.findViewById(R.id.googleLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult login = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), login.intent.getComponent().getClassName());

        // A cancelled result from SignInHubActivity must produce the error_google_login toast.
        shadowOf(signIn).receiveResult(login.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(signIn.getString(R.string.error_google_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveTapsOnThePolicyLabelSwitchTheServer() throws Exception {
        Activity signIn = emailScreen(R.id.welcome_log_in);
        // Five taps are needed. The dialog is read only after the last one.
        for (int i = 0; i < 5; i++) {
            signIn.findViewById(R.id.input_email_posting_policy_label).performClick();
            // The label's click listener takes one tap per main-looper turn, as a person taps.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest dialog is the server switch. Its current_domain text is the current_domain
        // string formatted with the URL ServerUrls holds now.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(signIn.getString(R.string.current_domain, ServerUrls.getServerUrl()),
                ((TextView) dialog.findViewById(R.id.current_domain)).getText().toString());

        ((EditText) dialog.findViewById(R.id.new_domain)).setText("staging.example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://staging.example.org", ServerUrls.getServerUrl());
    }
}
