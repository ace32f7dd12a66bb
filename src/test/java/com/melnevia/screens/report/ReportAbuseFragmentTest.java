/*
 * Registers an extra user on the server and opens the chat report screen for that user's id. It
 * then reads back what the server records in state.reports after each click on the report button.
 * The first submit uses the reason checked by default, with text already typed. The second checks
 * "other", which shows the text box, and submits typed text.
 */
package com.melnevia.screens.report;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.melnevia.R;
import com.melnevia.screens.SignedInServer;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Reporting a user: the checked reason's label is sent, and the typed description only with "other". */
@RunWith(RobolectricTestRunner.class)
public class ReportAbuseFragmentTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();

    @Test
    public void theReasonLabelIsSentAndTheTextOnlyForOther() throws Exception {
        // The reported user is created on the server under the state lock, taking its id from
        // nextId, so the report refers to an existing record.
        State.User reported = new State.User();
        synchronized (signedIn.server.state) {
            reported.id = signedIn.server.state.nextId();
            signedIn.server.state.users.put(reported.id, reported);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ReportChatAbuseFragment.newChatInstance(reported.id)).commitNow();
        EditText other = activity.findViewById(R.id.report_other_input);
        // A live reference to the server's list, so the awaits below see each report as it is
        // stored.
        List<Map<String, Object>> reports = signedIn.server.state.reports;

        // The text is typed while the default reason is checked. The first report shows it is
        // dropped unless the reason is "other".
        other.setText("typed before");
        activity.findViewById(R.id.chat_report_abuse).performClick();
        await(() -> reports.size() == 1);
        shadowOf(Looper.getMainLooper()).idle(); // the report can land before the looper ran once: lets ButterKnife take the next click
        assertEquals(activity.getString(R.string.report_reason_inappropriate), reports.get(0).get("reason"));
        // The description is sent as an empty string, not left out.
        assertEquals("", reports.get(0).get("description"));
        assertEquals(reported.id, reports.get(0).get("reported_user_id"));

        ((RadioGroup) activity.findViewById(R.id.report_reason_group)).check(R.id.report_abuse_reason_other);
        // Checking "other" makes the text box visible before anything is typed into it.
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("spam links");
        activity.findViewById(R.id.chat_report_abuse).performClick();
        await(() -> reports.size() == 2);
        // Reason and description are compared as one joined string, label first.
        assertEquals(activity.getString(R.string.report_reason_other) + " spam links",
                reports.get(1).get("reason") + " " + reports.get(1).get("description"));
        // Drains main-looper work left by the second submit before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
