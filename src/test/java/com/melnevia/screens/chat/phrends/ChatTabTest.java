package com.melnevia.screens.chat.phrends;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevia.R;
import com.melnevia.chat.model.Chat;
import com.melnevia.screens.DemoMembers;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import server.State;

/** The chat tab as Eric sees it after Anna wrote to him: the list, opening a chat, and the row's hide and block actions. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {

    @Rule
    public final DemoMembers members = new DemoMembers();
    private FragmentActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The message is posted before sign-in, so the recipient's first list load already
        // contains the chat.
        members.as("Anna", "POST", "/text_chat/messages", "{\"recipient_id\":" + members.member("Eric").id + ",\"content\":\"Hi Eric\"}");
        members.signIn("Eric");
        main = members.openTab(MainActivity.TAB_CHAT);
        list = main.findViewById(R.id.chats_recycler_view);
        // await polls until the list has bound its one row, and every test starts from the row at
        // index 0.
        await(() -> list.getChildCount() == 1);
    }

    /**
     * Takes the first phrend pair in the server state, the only one here, and returns the
     * signed-in member's side of it, where the chat's state is kept.
     */
    private State.Side annasChatForEric() {
        synchronized (members.server.state) {
            return members.server.state.phrends.values().iterator().next().sides.get(members.member("Eric").id);
        }
    }

    /** Long-presses the chat's row and picks an action from its menu; returns the dialog the action opens. */
    private View rowAction(int action) {
        list.getChildAt(0).performLongClick();
        // The menu's click listener is fired through the shadow with the chosen item. The looper
        // is then idled so the dialog fragment is shown before its window is read.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
        shadowOf(Looper.getMainLooper()).idle();
        return dialog().getDialog().getWindow().getDecorView();
    }

    /**
     * Returns the last DialogFragment in the activity's fragment manager, or null if there is
     * none; when several dialogs are present, the later one wins.
     */
    private DialogFragment dialog() {
        DialogFragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                shown = (DialogFragment) fragment;
            }
        }
        return shown;
    }

    @Test
    public void theListShowsTheChatAndATapOpensIt() {
        assertEquals("Anna", ((TextView) list.getChildAt(0).findViewById(R.id.chat_item_name)).getText().toString());
        assertEquals("Hi Eric", ((TextView) list.getChildAt(0).findViewById(R.id.chat_item_last_message)).getText().toString());

        list.getChildAt(0).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        // The started intent carries the chat as a Serializable under EXTRA_CHAT_PHREND. Its
        // phrend user must be the sender, not the signed-in member.
        assertEquals(members.member("Anna").id, ((Chat) chat.getSerializableExtra("EXTRA_CHAT_PHREND")).getPhrendUser().getId());
    }

    @Test
    public void hidingAChatClosesItOnTheServerAndTakesItOffTheList() throws Exception {
        rowAction(R.id.option_hide_chat).findViewById(R.id.dialog_info_action_button).performClick();

        await(() -> list.getChildCount() == 0);
        // The server marks the signed-in member's side of the chat as closed.
        assertEquals("closed", annasChatForEric().state);
    }

    @Test
    public void blockAndReportFilesTheReportThenBlocks() throws Exception {
        View block = rowAction(R.id.option_block);
        // With the report box checked, Block leads to a second dialog. After the looper is idled,
        // that dialog's report-abuse option is picked.
        block.findViewById(R.id.block_report_checkbox).performClick();
        block.findViewById(R.id.block_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog().getDialog().findViewById(R.id.chat_report_abuse).performClick();

        // The reloaded list is empty: the empty state takes the list's place.
        await(() -> !list.isShown());
        synchronized (members.server.state) {
            assertEquals(1, members.server.state.reports.size());
            // The block is expected as an entry of blocker id, a colon, then blocked id, so the
            // signed-in member's id comes first.
            assertTrue(members.server.state.blocks.contains(members.member("Eric").id + ":" + members.member("Anna").id));
        }
    }
}
