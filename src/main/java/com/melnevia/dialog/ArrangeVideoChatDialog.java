/*
 * Shows a confirmation dialog about arranging a video chat with a named user. The layout's
 * description view and two buttons are bound in onCreateDialog. The name travels in the fragment
 * arguments and is formatted into the description on each start. A caller-set ArrangeListener is
 * notified by the arrange button before the dialog closes.
 */
package com.melnevia.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;

public class ArrangeVideoChatDialog extends MelneviaDialogFragment {
    private static final String USER_NAME_ARG_KEY = "ARG_USER_NAME";

    /**
     * Keeps the name in the arguments bundle so it is still there when the framework re-creates
     * the fragment; onStart reads the arguments without a null check, so instances must come from
     * here.
     */
    public static ArrangeVideoChatDialog newInstance(String name) {
        ArrangeVideoChatDialog dialog = new ArrangeVideoChatDialog();

        Bundle args = new Bundle();
        args.putString(USER_NAME_ARG_KEY, name);
        dialog.setArguments(args);

        return dialog;
    }

    public interface ArrangeListener {
        void onArrange();
    }

    @BindView(R.id.arrange_description) TextView mArrangeDescriptionTextView;

    /**
     * Held only in this field, not in the arguments, so a re-created dialog has no listener until
     * setArrangeListener is called again; the click handler checks for null.
     */
    private ArrangeListener arrangeListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_arrange_video_chat, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        return builder.create();
    }

    public ArrangeVideoChatDialog setArrangeListener(ArrangeListener listener) {
        arrangeListener = listener;
        return this;
    }

    @OnClick(R.id.arrange_button)
    void onArrangeClicked() {
        if (arrangeListener != null) {
            arrangeListener.onArrange();
        }
        dismiss();
    }

    @OnClick(R.id.nevermind)
    void onNevermindClicked() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle args = getArguments();
        String userName = args.getString(USER_NAME_ARG_KEY);

        // A null or empty name leaves the layout's own description text; otherwise the same name
        // fills both placeholders of the format string.
        if (!TextUtils.isEmpty(userName)) {
            mArrangeDescriptionTextView.setText(getString(R.string.arrange_video_chat_description,
                    userName, userName));
        }
    }
}
