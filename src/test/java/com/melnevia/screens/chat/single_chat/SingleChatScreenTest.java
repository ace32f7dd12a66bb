/*
 * Runs the single-chat screen under Robolectric against demo members on the test server. setUp has
 * one member post a message to the other, signs in as the recipient, opens the chat from the chat
 * tab's only row and waits for the message to show. The tests then drive the screen by clicks,
 * menu items, a realtime event fed straight to RealtimeListener, and activity results handed back
 * by hand. They check the visible views, the next activity, or the shared server state read under
 * its lock. Helpers search the view tree depth-first and find the chat fragment's open dialog.
 */
package com.melnevia.screens.chat.single_chat;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnevia.R;
import com.melnevia.realtime.RealtimeListener;
import com.pubnub.api.models.consumer.pubsub.BasePubSubResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.melnevia.screens.DemoMembers;
import com.melnevia.screens.chat.ChatImageFragment;
import com.melnevia.screens.main.MainActivity;

import com.melnevia.screens.chat.image_sharing_confirmation.ImageSharingConfirmationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** A chat Eric opens from his chat tab after Anna wrote to him. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatScreenTest {

    @Rule
    public final DemoMembers members = new DemoMembers();
    private FragmentActivity chat;
    private RecyclerView messages;

    @Before
    public void setUp() throws Exception {
        // The message is posted through the server API before anyone signs in, so the chat list
        // has exactly one row to wait for.
        members.as("Anna", "POST", "/text_chat/messages", "{\"recipient_id\":" + members.member("Eric").id + ",\"content\":\"Hi Eric\"}");
        members.signIn("Eric");
        FragmentActivity main = members.openTab(MainActivity.TAB_CHAT);
        RecyclerView list = main.findViewById(R.id.chats_recycler_view);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Tapping the row only records an intent; members.open builds the chat activity from it.
        android.content.Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), open.getComponent().getClassName());
        chat = members.open(SingleChatActivity.class, open);
        messages = chat.findViewById(R.id.single_chat_recycler_view);
        // setUp ends once at least one message text is shown.
        await(() -> !texts(messages, R.id.message_text).isEmpty());
    }

    /**
     * Depth-first, in child order, collects the text of every shown TextView with the id. A hidden
     * view's text is skipped, but its children are still searched.
     */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown()) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the string, or null. For a view
     * that is not a ViewGroup the loop condition fails at once.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void send(String text) throws InterruptedException {
        ((TextView) chat.findViewById(R.id.chat_message_field)).setText(text);
        chat.findViewById(R.id.chat_send_message).performClick();
        await(() -> texts(messages, R.id.message_text).contains(text));
    }

    /** The dialog the chat screen shows last. */
    private Dialog dialog() {
        DialogFragment shown = null;
        // Searches the child fragments of the fragment tagged SINGLE_CHAT_FRAGMENT_TAG, which must
        // exist, and keeps the last DialogFragment; null when none is open.
        for (Fragment fragment : chat.getSupportFragmentManager().findFragmentByTag("SINGLE_CHAT_FRAGMENT_TAG").getChildFragmentManager().getFragments()) {
            shown = fragment instanceof DialogFragment ? (DialogFragment) fragment : shown;
        }
        return shown == null ? null : shown.getDialog();
    }

    private View shownBubble() {
        View bubble = null;
        for (int i = 0; i < messages.getChildCount(); i++) {
            View row = messages.getChildAt(i).findViewById(R.id.message_bubbles);
            // Keeps the last visible bubble in child order, or null.
            bubble = row != null && row.isShown() ? row : bubble;
        }
        return bubble;
    }

    private State.Side ericsSide() {
        synchronized (members.server.state) {
            // Takes the first entry of the phrends map and the signed-in member's side of it, so
            // it relies on that entry being the pair these two members share.
            return members.server.state.phrends.values().iterator().next().sides.get(members.member("Eric").id);
        }
    }

    @Test
    public void theChatShowsThePhrendHerMessagesAndWhatSheWritesNextWhichIsRead() throws Exception {
        assertEquals("Anna", ((TextView) chat.findViewById(R.id.chat_user_name)).getText().toString());
        assertEquals(List.of("Hi Eric"), texts(messages, R.id.message_text));

        members.as("Anna", "POST", "/text_chat/messages", "{\"recipient_id\":" + members.member("Eric").id + ",\"content\":\"Still there?\"}");
        JsonObject event;
        synchronized (members.server.state) {
            List<JsonObject> sent = members.server.state.realtime.entrySet().stream()
                    .filter(e -> e.getKey().endsWith(":" + members.member("Eric").channel)).findFirst().get().getValue();
            event = sent.get(sent.size() - 1);
        }
        // PubNub hands the message published on Eric's channel to the listener the app's PubNubService registers.
        new RealtimeListener(members.member("Eric").id).message(null, new PNMessageResult(BasePubSubResult.builder().build(), event));

        await(() -> texts(messages, R.id.message_text).contains("Still there?"));
        // With the chat open when the message arrives, the recipient's unread count on the server
        // must drop to 0.
        await(() -> ericsSide().unread == 0);
    }

    @Test
    public void deletingOwnMessageFromItsOptionsDeletesItOnTheServer() throws Exception {
        synchronized (members.server.state) {
            // Sets a 500-cent balance on the server before sending, so a message the server
            // charges for can go through.
            members.member("Eric").cents = 500;
        }
        send("Hello Anna");
        // A message offers its options once the server's copy has replaced the one being sent.
        await(() -> {
            withText(messages, "Hello Anna").performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            return dialog() != null;
        });
        // After the delete option is tapped, the test waits for any server message flagged
        // deleted.
        dialog().findViewById(R.id.message_option_delete).performClick();

        await(() -> {
            synchronized (members.server.state) {
                return members.server.state.messages.values().stream().anyMatch(m -> m.deleted);
            }
        });
    }

    @Test
    public void aNoteSavedFromTheMenuIsKeptOnTheServer() throws Exception {
        // The menu handler for the edit-note item opens a dialog, which dialog() then finds in the
        // chat fragment's children.
        shadowOf(chat).clickMenuItem(R.id.option_chat_edit_note);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog().findViewById(R.id.edit_note_body)).setText("Likes hiking");
        dialog().findViewById(R.id.edit_note_save).performClick();

        // The note must land on the signed-in member's side of the pair.
        await(() -> "Likes hiking".equals(ericsSide().note));
    }

    @Test
    public void tappingTheSipBubbleShowsTheBalanceWhoseRefillOpensTheRefillScreen() throws Exception {
        synchronized (members.server.state) {
            members.member("Eric").cents = 500;
        }
        send("Hello Anna");
        // The bubble shows on the message the server charged for.
        await(() -> shownBubble() != null);
        // The bubble opens a balance dialog whose refill button must start RefillActivity.
        shownBubble().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog().findViewById(R.id.bubble_balance_refill).performClick();

        assertEquals(com.melnevia.screens.payment.refill.RefillActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoPickedFromTheGalleryAndConfirmedIsSentToThePhrend() throws Exception {
        sendPhoto();
        await(() -> {
            synchronized (members.server.state) {
                // The server must hold a photo_message addressed to the other member.
                return members.server.state.messages.values().stream().anyMatch(m -> "photo_message".equals(m.cls)
                        && m.to == members.member("Anna").id);
            }
        });
    }

    @Test
    public void tappingASentPhotoOpensItFullSize() throws Exception {
        sendPhoto();
        await(() -> {
            // Retried until a sent photo is visible; the first one found is clicked inside the
            // condition, so it is clicked once.
            for (int i = 0; i < messages.getChildCount(); i++) {
                View photo = messages.getChildAt(i).findViewById(R.id.message_photo);
                if (photo != null && photo.isShown()) {
                    photo.performClick();
                    return true;
                }
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The full-size view must replace what is in the chat activity's fragment_container.
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ChatImageFragment);
    }

    @Test
    public void theToolbarsBackButtonClosesTheChat() {
        chat.findViewById(R.id.phrend_back).performClick();
        // The toolbar's back button finishes the activity.
        assertTrue(chat.isFinishing());
    }

    /** Picks a photo in the device's gallery and confirms it, as Eric does after tapping the attach button. */
    private void sendPhoto() throws Exception {
        synchronized (members.server.state) {
            members.member("Eric").cents = 500;
        }
        // A small PNG in the cache dir is the picked file, returned as a file Uri below.
        File photo = new File(chat.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The device has a gallery app.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        // Registering a ResolveInfo for the pick intent makes the package manager report an app
        // that can handle it.
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        chat.findViewById(R.id.chat_attach_photo).performClick();
        // The attach button shows an AlertDialog listing sources, and the click picks position 1.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1); // the gallery
        PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        // Answers the request the app just made with a single granted result, calling the
        // activity's callback directly.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The gallery answers with the picked file.
        IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The gallery result makes the chat start the confirmation screen for a result. The test
        // builds that screen from the intent, taps share, and hands its result code and intent
        // back to the chat.
        IntentForResult confirm = shadowOf(chat).getNextStartedActivityForResult();
        ImageSharingConfirmationActivity confirmation = members.open(ImageSharingConfirmationActivity.class, confirm.intent);
        shadowOf(Looper.getMainLooper()).idle();
        confirmation.findViewById(R.id.share_image).performClick();
        shadowOf(chat).receiveResult(confirm.intent, shadowOf(confirmation).getResultCode(), shadowOf(confirmation).getResultIntent());
    }
}
