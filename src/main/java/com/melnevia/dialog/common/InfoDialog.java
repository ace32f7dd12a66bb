/*
 * Shows an optional title, a message and up to two action buttons, and forwards button clicks,
 * cancel and dismiss to optional listeners. The factory methods build one arguments bundle with
 * the title, message, optional action labels and a horizontal flag. onCreateDialog reads that
 * bundle back to pick one of two layouts and to fill or hide each view. Listeners are set through
 * chained setters and live only in fields. Each button runs its listener and then dismiss, which
 * reaches onDismiss, so for a tap the action listener runs before the dismiss listener.
 */
package com.melnevia.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.dialog.MelneviaDialogFragment;

/**
 * Displays information to the user
 */

public class InfoDialog extends MelneviaDialogFragment {

    /**
     * Keys of the arguments bundle, written by the factory methods and read in onCreateDialog.
     */
    private static final String ACTION_KEY = "ACTION";
    private static final String SECOND_ACTION_KEY = "SECOND_ACTION";
    private static final String IS_HORIZONTAL_KEY = "IS_HORIZONTAL";
    private static final String MESSAGE_KEY = "MESSAGE";
    private static final String TITLE_KEY = "TITLE";

    @BindView(R.id.dialog_info_title)
    TextView mTitle;
    @BindView(R.id.dialog_info_message)
    TextView mMessage;
    @BindView(R.id.dialog_info_action_button)
    TextView mActionButton;
    @BindView(R.id.dialog_info_second_action_button)
    TextView mSecondActionButton;

    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnCancelListener cancelListener;
    private OnActionListener actionListener;
    private OnActionListener secondActionListener;

    /**
     * The message is stored as a CharSequence, so styled text can be passed as well as a plain
     * String.
     */
    public static InfoDialog newInstance(@Nullable String title, @NonNull CharSequence message) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putCharSequence(MESSAGE_KEY, message);

        InfoDialog dialog = new InfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Builds the base bundle first, then adds the label to that same bundle, since getArguments
     * returns the one set in newInstance.
     */
    public static InfoDialog newInstanceWithAction(@Nullable String title, @NonNull CharSequence message, @NonNull String action) {
        InfoDialog dialog = InfoDialog.newInstance(title, message);
        dialog.getArguments().putString(ACTION_KEY, action);
        return dialog;
    }

    public static InfoDialog newInstanceWithActions(@Nullable String title, @NonNull CharSequence message, @NonNull String action, @NonNull String secondAction) {
        InfoDialog dialog = InfoDialog.newInstance(title, message);
        dialog.getArguments().putString(ACTION_KEY, action);
        dialog.getArguments().putString(SECOND_ACTION_KEY, secondAction);
        return dialog;
    }

    /**
     * Only this factory sets the flag; dialogs from the other factories read false and use the
     * default info layout.
     */
    public static InfoDialog newInstanceWithOrientation(@Nullable String title, @NonNull CharSequence message, @NonNull String action, @NonNull String secondAction, boolean isHorizontal) {
        InfoDialog dialog = InfoDialog.newInstance(title, message);
        dialog.getArguments().putString(ACTION_KEY, action);
        dialog.getArguments().putString(SECOND_ACTION_KEY, secondAction);
        dialog.getArguments().putBoolean(IS_HORIZONTAL_KEY, isHorizontal);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();

        // Missing arguments or a missing flag give false, which selects dialog_fragment_info.
        boolean isHorizontal = getArguments() != null && getArguments().getBoolean(IS_HORIZONTAL_KEY, false);
        int layoutId = isHorizontal ? R.layout.dialog_fragment_info_horizontal : R.layout.dialog_fragment_info;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // A null or empty title hides the title view instead of showing it empty; the message gets
        // the same treatment below.
        if (!TextUtils.isEmpty(args.getString(TITLE_KEY))) {
            mTitle.setText(args.getString(TITLE_KEY));
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(args.getCharSequence(MESSAGE_KEY))) {
            mMessage.setText(args.getCharSequence(MESSAGE_KEY));
        } else {
            mMessage.setVisibility(View.GONE);
        }

        // Without an action label the button keeps the layout's own text, but it still runs
        // onActionClicked and dismisses.
        String action = getArguments().getString(ACTION_KEY);
        if (!TextUtils.isEmpty(action)) {
            mActionButton.setText(action);
        }

        String secondAction = getArguments().getString(SECOND_ACTION_KEY);
        // The second button is made visible only here; without a label it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(secondAction)) {
            mSecondActionButton.setVisibility(View.VISIBLE);
            mSecondActionButton.setText(secondAction);
        }

        // Passing this as the dismiss listener routes the dialog's dismissal into onDismiss below,
        // which forwards it to dismissListener.
        return new AlertDialog.Builder(context)
                .setView(view)
                .setOnDismissListener(this)
                .create();
    }

    public InfoDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;

        return InfoDialog.this;
    }

    public InfoDialog setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;

        return InfoDialog.this;
    }

    public InfoDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;

        return InfoDialog.this;
    }

    public InfoDialog setSecondActionListener(OnActionListener secondActionListener) {
        this.secondActionListener = secondActionListener;
        return this;
    }

    /**
     * The listener runs before dismiss() is called.
     */
    @OnClick(R.id.dialog_info_action_button)
    void onActionClicked() {
        if (actionListener != null) {
            actionListener.onAction();
        }

        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog is also dismissed, so cancelListener runs here and dismissListener
        // follows through onDismiss.
        super.onCancel(dialog);

        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal handling finishes before the callback.
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Same order as the first button: listener first, then dismiss().
     */
    @OnClick(R.id.dialog_info_second_action_button)
    void onSecondActionClicked() {
        if (secondActionListener != null) {
            secondActionListener.onAction();
        }
        dismiss();
    }

    /**
     * Both buttons use this type; actionListener and secondActionListener are separate instances.
     */
    public interface OnActionListener {
        void onAction();
    }
}
