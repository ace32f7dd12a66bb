/*
 * Hosts the single-chat screen as one SingleChatFragment in fragment_container, picking the
 * fragment's factory from whichever intent extra is present. Every static starter sets
 * FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance forward; that instance then
 * gets the new intent in onNewIntent, which builds a fresh fragment using the same precedence. The
 * chatFragment field is the shared handle that showNewMessageDialog reads to suppress the base
 * new-message dialog for the chat already open. Dagger injects the activity, and its fragments get
 * their dependencies through supportFragmentInjector.
 */
package com.melnevia.screens.chat.single_chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnevia.R;
import com.melnevia.chat.model.Chat;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.storage.realm.MissedCall;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Activity that displays a chat session between current and another Phrend.
 */
public class SingleChatActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Each key selects one way to open a chat; the missed call wins over the chat, and the chat
     * wins over the chat id plus FCM message.
     */
    private static final String EXTRA_NEW_MESSAGE = "EXTRA_NEW_MESSAGE";
    private static final String EXTRA_MISSED_CALL = "EXTRA_MISSED_CALL";
    private static final String EXTRA_CHAT_PHREND = "EXTRA_CHAT_PHREND";
    private static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";
    private static final String EXTRA_SUGGESTION = "EXTRA_SUGGESTION";

    /**
     * Tag for {@link SingleChatFragment} - Fragment that is displayed in this activity.
     */
    private static final String FRAGMENT_TAG = "SINGLE_CHAT_FRAGMENT_TAG";

    @Inject
    DispatchingAndroidInjector<Fragment> injector;

    private SingleChatFragment chatFragment;

    public static void startWithFcmMessage(Context context, FcmMessage fcmMessage) {
        Intent intent = new Intent(context, SingleChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(EXTRA_NEW_MESSAGE, fcmMessage);
        context.startActivity(intent);
    }

    public static void start(Context context, MissedCall missedCall) {
        Intent intent = new Intent(context, SingleChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(EXTRA_MISSED_CALL, missedCall);
        context.startActivity(intent);
    }

    public static void start(Context context, Chat chat) {
        Intent intent = new Intent(context, SingleChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(EXTRA_CHAT_PHREND, chat);
        context.startActivity(intent);
    }

    public static void startWithChatId(Context context, String chatId) {
        // Same as startWithUserSlug with no suggestion, so the fragment receives a null
        // suggestion.
        startWithUserSlug(context, chatId, null);
    }

    public static void startWithUserSlug(Context context, String chatId, @Nullable String suggestion) {
        Intent intent = new Intent(context, SingleChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(EXTRA_CHAT_ID, chatId)
                .putExtra(EXTRA_SUGGESTION, suggestion);
        context.startActivity(intent);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, every attached fragment receives the result whatever the
        // request code, so each one must ignore codes it did not issue.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, because fragments restored during super.onCreate
        // may ask supportFragmentInjector for their dependencies.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would duplicate it; chatFragment stays null on that path.
        if (savedInstanceState != null) return;

        //get activity's fragment for later manipulations
        chatFragment = (SingleChatFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);

        //get initialization parameters passed to activity though intent.
        String newMessageChatUserId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        // Example: an intent from start(context, missedCall) carries only EXTRA_MISSED_CALL, so
        // the first branch runs, and the chat id, suggestion and message read here stay null and
        // unused.
        MissedCall missedCall = ((MissedCall) getIntent().getSerializableExtra(EXTRA_MISSED_CALL));
        String newMessageSuggestion = getIntent().getStringExtra(EXTRA_SUGGESTION);
        final FcmMessage newMessage = ((FcmMessage) getIntent().getSerializableExtra(EXTRA_NEW_MESSAGE));

        if (missedCall != null) {
            // initiate fragment from missed call information
            chatFragment = SingleChatFragment.newFromMissedCall(missedCall);
            addFragmentWithTag(chatFragment, R.id.fragment_container, FRAGMENT_TAG);
        } else if (getIntent().hasExtra(EXTRA_CHAT_PHREND)) {
            // initiate fragment for given initial phrend
            chatFragment = SingleChatFragment.newFromChat((Chat) getIntent().getSerializableExtra(EXTRA_CHAT_PHREND));
            addFragmentWithTag(chatFragment, R.id.fragment_container, FRAGMENT_TAG);
        } else {
            // initiate fragment using new message information
            if (chatFragment == null) {
                chatFragment = SingleChatFragment.newFromNewMessage(newMessageChatUserId, newMessage, newMessageSuggestion);
                addFragmentWithTag(chatFragment, R.id.fragment_container, FRAGMENT_TAG);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The missed call is checked first, then the chat, then the chat id with the FCM message.
        // The suggestion extra of a reordered intent is not used, and the suggestion is always null.
        String newMessageChatId = intent.getStringExtra(EXTRA_CHAT_ID);
        final FcmMessage newMessage = ((FcmMessage) intent.getSerializableExtra(EXTRA_NEW_MESSAGE));
        MissedCall missedCall = ((MissedCall) intent.getSerializableExtra(EXTRA_MISSED_CALL));
        if (missedCall != null) {
            // onNewIntent reads no suggestion, so a reordered intent's suggestion never reaches
            // the new fragment.
            chatFragment = SingleChatFragment.newFromMissedCall(missedCall);
        } else if (intent.hasExtra(EXTRA_CHAT_PHREND)) {
            chatFragment = SingleChatFragment.newFromChat((Chat) intent.getSerializableExtra(EXTRA_CHAT_PHREND));
        } else {
            chatFragment = SingleChatFragment.newFromNewMessage(newMessageChatId, newMessage, null);
        }
        // Unlike onCreate, this path adds the fragment without a tag and without looking for one
        // that is already there.
        addFragment(chatFragment, R.id.fragment_container);
    }

    @Override
    protected void showNewMessageDialog(FcmMessage message, Bundle data) {
        // Example: if the open chat's id equals the message's phrend user id, the base dialog is
        // skipped; if there is no fragment or no current chat, the base dialog is always shown.
        if (chatFragment == null || chatFragment.getCurrentChat() == null ||
                chatFragment.getCurrentChat().getId() != message.getPhrendUserId()) {
            super.showNewMessageDialog(message, data);
        }
    }
}
