/*
 * Drives the main screen under Robolectric against the test server, from the rating prompt to
 * submitted feedback. The prompt's second action opens the feedback dialog, and the text is
 * submitted after the activity has been paused and stopped. Once the activity restarts, the test
 * checks that the feedback dialog is gone and that the server state holds the typed text. The
 * activity, the services AppHost bound, and finally process-wide state via AppHost.newProcess are
 * torn down in finally, in that order.
 */
package com.melnevia.dialog.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.util.RateAppDialogs;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Feedback reached from the rating prompt's No on the main screen, sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();

    /**
     * Returns the most recently added fragment; the manager must hold at least one, or get(-1)
     * throws.
     */
    private static Fragment last(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        return fragments.get(fragments.size() - 1);
    }

    @Test
    public void feedbackSentWhileTheAppIsInTheBackgroundIsThankedOnReturn() throws Exception {
        // The user the server returns is cached before MainActivity is built, so the screen starts
        // with the server's copy of that user.
        signedIn.cacheCurrentUser(ProfileManager.getInstance().fetchUserFromRemote().blockingGet());
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            FragmentManager manager = main.get().getSupportFragmentManager();
            RateAppDialogs.showRateAppStartDialog(main.get(), manager);
            // Idling the main looper lets the dialog's fragment transaction commit, so last() sees
            // the prompt.
            shadowOf(Looper.getMainLooper()).idle();
            ((DialogFragment) last(manager)).getDialog().findViewById(R.id.dialog_info_second_action_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment feedback = (DialogFragment) last(manager);
            assertTrue(feedback instanceof FeedbackDialog);
            ((EditText) feedback.getDialog().findViewById(R.id.edittext_feedback)).setText("More languages, please");

            // Pausing and stopping first means both the submit and the server's answer happen
            // while the activity is in the background.
            main.pause().stop();
            feedback.getDialog().findViewById(R.id.button_submit).performClick();
            // The test goes on only once an InfoDialog is the top fragment, which must happen
            // while the activity is still stopped.
            SignedInServer.await(() -> last(manager) instanceof InfoDialog);
            main.restart().resume();

            assertTrue(manager.getFragments().stream().noneMatch(f -> f instanceof FeedbackDialog));
            // The state is read under its own monitor, as every access to server state in these
            // tests is.
            synchronized (signedIn.server.state) {
                assertEquals("More languages, please", signedIn.server.state.feedback.get(0).get("feedback"));
            }
        } finally {
            // The activity goes first, then each bound service, and newProcess runs last so the
            // next test starts from a fresh process state.
            main.pause().stop().destroy();
            services.forEach(ServiceController::destroy);
            AppHost.newProcess();
        }
    }
}
