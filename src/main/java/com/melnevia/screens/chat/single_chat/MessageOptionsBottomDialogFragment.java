/*
 * Bottom sheet that offers copy and delete for one chat message; newInstance puts the message's
 * id, failed flag and text into the fragment arguments. Copy puts the text on the clipboard,
 * dismisses and shows a short toast. Delete posts an event carrying the id and failed flag on the
 * default EventBus, and this sheet then only dismisses, leaving any follow-up to whichever
 * subscriber receives the event.
 */
package com.melnevia.screens.chat.single_chat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melnevia.R;
import com.melnevia.event.PresenceEvent;
import com.melnevia.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageOptionsBottomDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_MESSAGE_ID = "message_id";
    private static final String ARG_MESSAGE_IS_FAILED = "message_is_failed";
    private static final String ARG_MESSAGE_TEXT = "message_text";

    public static MessageOptionsBottomDialogFragment newInstance(long messageId, boolean messageIsFailed, String messageText) {

        MessageOptionsBottomDialogFragment fragment = new MessageOptionsBottomDialogFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_MESSAGE_ID, messageId);
        args.putBoolean(ARG_MESSAGE_IS_FAILED, messageIsFailed);
        args.putString(ARG_MESSAGE_TEXT, messageText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The view is inflated and bound inside setupDialog, so the click handlers are attached
        // only once the dialog is set up.
        View contentView = View.inflate(getContext(), R.layout.fragment_message_options, null);
        ButterKnife.bind(this, contentView);

        dialog.setContentView(contentView);
    }

    @OnClick(R.id.message_option_copy)
    void optionCopyClicked() {
        // The text is read from the arguments at click time; a null text passed to newInstance
        // reaches the clipboard call unchanged.
        SystemUtils.copyToClipboard("message", getArguments().getString(ARG_MESSAGE_TEXT), getContext());
        dismiss();
        String hint = getString(R.string.option_copied);
        Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.message_option_delete)
    void optionDeleteClicked() {

        // If the arguments lacked these keys, getLong would return 0 and getBoolean false.
        long messageId = getArguments().getLong(ARG_MESSAGE_ID);
        boolean messageIsFailed = getArguments().getBoolean(ARG_MESSAGE_IS_FAILED);
        EventBus.getDefault().post(new PresenceEvent.PhrendOnlineEvent(messageId, messageIsFailed));

        dismiss();
    }
}
