/*
 * Shows each shared dialog in a bare AppCompatActivity under a plain Application and drives it
 * with clicks on its views. The main looper is idled after every show and click, so transactions
 * and handlers have run before anything is asserted. This test object collects navigation events
 * posted to the default EventBus, and local lists capture listener callbacks. Outcomes are checked
 * through text colours, visibility, text, captured calls and whether the dialog is still added.
 */
package com.melnevia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.melnevia.R;
import com.melnevia.dialog.block.BlockReportUserDialog;
import com.melnevia.dialog.block.BlockUserDialog;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.dialog.incompleteprofile.InCompletedProfileToDoListDialogFragment;
import com.melnevia.event.NavigationEvent;
import com.melnevia.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Rules of the shared dialogs: the profile to-do list, block/report and the info dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogRulesTest {

    private AppCompatActivity activity;
    /**
     * Filled by onNavigation; if it is still empty after a click, that click posted no navigation
     * event.
     */
    private final List<NavigationEvent> events = new ArrayList<>();

    /**
     * Must be public and annotated for EventBus to find it on register; it runs on the posting
     * thread, so events are in the list as soon as a click returns.
     */
    @Subscribe
    public void onNavigation(NavigationEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Registered per test on the shared default bus and unregistered in tearDown, so earlier
        // test instances stop receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shown with a null tag; idling runs the pending fragment transaction, so the dialog and its
     * views exist when show returns.
     */
    private <T extends DialogFragment> T show(T dialog) {
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private View view(DialogFragment dialog, int id) {
        // Looks views up in the dialog's own window, not the activity's, and only works once show
        // has created the dialog.
        return dialog.getDialog().findViewById(id);
    }

    private void click(DialogFragment dialog, int id) {
        view(dialog, id).performClick();
        // Idling lets anything the click posted, such as a dismissal, finish before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todoListOpensOnlyUnfinishedItems() {
        // With these three flags the gif-booth item is expected to be done and the greeting item
        // still open.
        InCompletedProfileToDoListDialogFragment dialog =
                show(InCompletedProfileToDoListDialogFragment.newInstance(true, false, true));
        // Pink text marks an item still to do, so the gif booth must not be pink and the greeting
        // must be.
        int pink = ContextCompat.getColor(activity, R.color.medium_pink);
        assertNotEquals(pink, ((TextView) view(dialog, R.id.todo_list_gif_booth)).getCurrentTextColor());
        assertEquals(pink, ((TextView) view(dialog, R.id.todo_list_greeting)).getCurrentTextColor());

        // A finished item ignores the click: no event is posted and the dialog stays.
        click(dialog, R.id.todo_list_gif_booth);
        assertTrue(events.isEmpty());
        assertTrue(dialog.isAdded());

        // An unfinished item posts exactly one WalletOpenedEvent and dismisses the dialog.
        click(dialog, R.id.todo_list_greeting);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof NavigationEvent.WalletOpenedEvent);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void todoListRefusalIsRemembered() {
        InCompletedProfileToDoListDialogFragment dialog =
                show(InCompletedProfileToDoListDialogFragment.newInstance(false, false, false));
        // Refusing stores the dismiss flag in AppPrefs and posts no navigation event.
        click(dialog, R.id.todo_list_no_thanks_btn);
        assertTrue(AppPrefs.getBoolean(activity, AppPrefs.KEY_INCOMPLETE_PROFILE_TODO_LIST_DISMISS));
        assertTrue(events.isEmpty());
    }

    @Test
    public void blockWithReportBoxTakesTheReportPath() {
        List<String> calls = new ArrayList<>();
        BlockUserDialog dialog = show(BlockUserDialog.newInstance("Ann")
                .setOnBlockListener(new BlockUserDialog.OnBlockListener() {
                    @Override
                    public void onBlock() {
                        calls.add("block");
                    }

                    @Override
                    public void onBlockAndReport() {
                        calls.add("report");
                    }
                }));
        // Ticking the report label turns the block button into Next, and pressing it then calls
        // only onBlockAndReport, never onBlock.
        click(dialog, R.id.block_report_label);
        assertEquals(activity.getString(R.string.next),
                ((TextView) view(dialog, R.id.block_button)).getText().toString());
        click(dialog, R.id.block_button);
        assertEquals(List.of("report"), calls);
    }

    @Test
    public void reportCarriesTypedTextOnlyForOtherReason() {
        List<String> reports = new ArrayList<>();
        BlockReportUserDialog dialog = show(BlockReportUserDialog.newInstance("Ann")
                .setOnReportListener((reason, other) -> reports.add(reason + "|" + other)));
        EditText input = (EditText) view(dialog, R.id.report_other_input);
        // Choosing the other reason shows the text input, and the text typed into it goes with the
        // report.
        click(dialog, R.id.report_abuse_reason_other);
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("spam links");
        click(dialog, R.id.chat_report_abuse);

        // The second dialog reports without a reason being chosen, so the reason is expected to
        // default to inappropriate and its typed text to be dropped, leaving nothing after the
        // separator.
        BlockReportUserDialog second = show(BlockReportUserDialog.newInstance("Ann")
                .setOnReportListener((reason, other) -> reports.add(reason + "|" + other)));
        ((EditText) view(second, R.id.report_other_input)).setText("ignored");
        click(second, R.id.chat_report_abuse);

        assertEquals(List.of(activity.getString(R.string.report_reason_other) + "|spam links",
                activity.getString(R.string.report_reason_inappropriate) + "|"), reports);
    }

    @Test
    public void infoDialogShowsSecondActionOnlyWhenLabelled() {
        // With a null title the title view is gone, and with no second label the second button is
        // gone too.
        InfoDialog plain = show(InfoDialog.newInstance(null, "Saved"));
        assertEquals(View.GONE, view(plain, R.id.dialog_info_title).getVisibility());
        assertEquals(View.GONE, view(plain, R.id.dialog_info_second_action_button).getVisibility());

        List<String> actions = new ArrayList<>();
        // With labels Yes and No the second button reads No, and clicking it runs its listener
        // once and dismisses the dialog.
        InfoDialog twoActions = show(InfoDialog.newInstanceWithActions("Title", "Message", "Yes", "No")
                .setSecondActionListener(() -> actions.add("second")));
        assertEquals("No", ((TextView) view(twoActions, R.id.dialog_info_second_action_button)).getText().toString());
        click(twoActions, R.id.dialog_info_second_action_button);
        assertEquals(List.of("second"), actions);
        assertFalse(twoActions.isAdded());
    }
}
