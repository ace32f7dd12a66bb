/*
 * Asks the person to confirm blocking another user and offers a checkbox to also report them.
 * onCreateDialog inflates and binds the layout and colors one phrase of the message, and onStart
 * shows the name from the arguments. Ticking the checkbox, directly or through its label, switches
 * the block button's text to "next". The button then calls either onBlockAndReport or onBlock on
 * the listener before dismissing.
 */
package com.melnevia.dialog.block;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melnevia.R;

public class BlockUserDialog extends DialogFragment {
    private static final String ARG_USER_NAME_KEY = "ARG_USER_NAME";

    private OnBlockListener listener;

    @BindView(R.id.block_user_name)
    TextView mBlockUserName;
    @BindView(R.id.block_user_message)
    TextView mBlockUserMessage;
    @BindView(R.id.block_button)
    TextView mBlockActionTextView;
    @BindView(R.id.block_report_checkbox)
    AppCompatCheckBox mReportCheckBox;


    public static BlockUserDialog newInstance(String userName) {
        BlockUserDialog dialog = new BlockUserDialog();
        Bundle args = new Bundle();
        args.putString(ARG_USER_NAME_KEY, userName);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * The English phrase is searched for in the loaded string; if the string lacks it, for example
     * in a translation, indexOf gives -1 and the message is shown uncolored.
     */
    private void setupMessageText() {
        String text = getString(R.string.block_user_message);

        Spannable spannableString = new SpannableString(text);
        String coloredTerm = "Blocking is permanent";
        int coloredTermIndex = text.indexOf(coloredTerm);

        if (coloredTermIndex >= 0) {
            // Example: with the phrase at index 10 the span covers 10 to 31, since the phrase is
            // 21 characters; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
            // color.
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.medium_pink)),
                    coloredTermIndex,
                    coloredTermIndex + coloredTerm.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBlockUserMessage.setText(spannableString);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_block_user, null);
        ButterKnife.bind(this, contentView);

        // This must come after ButterKnife.bind, because mBlockUserMessage is null until then.
        setupMessageText();

        builder.setView(contentView);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * The listener is held only in this field, not in the arguments; returning this allows
     * chaining after newInstance.
     */
    public BlockUserDialog setOnBlockListener(OnBlockListener listener) {
        this.listener = listener;

        return BlockUserDialog.this;
    }

    @OnClick(R.id.block_button)
    void onBlockClicked() {
        if (listener == null) {
            dismiss(); // no listener, nothing to do
            return;
        }

        // The checkbox state at click time decides which callback runs; exactly one is called,
        // then the dialog is dismissed.
        if (mReportCheckBox.isChecked()) {
            listener.onBlockAndReport();
        } else {
            listener.onBlock();
        }

        dismiss();
    }

    @OnClick(R.id.nevermind)
    void onNevermindClicked() {
        dismiss();
    }

    @OnCheckedChanged(R.id.block_report_checkbox)
    void onReportCheckedChanged(boolean report) {
        // Runs on every check change, including the one caused by onReportLabelClicked, so the
        // button text follows the checkbox.
        mBlockActionTextView.setText(report ? R.string.next : R.string.block_user_button);
    }

    @OnClick(R.id.block_report_label)
    void onReportLabelClicked() {
        // toggle fires the checkbox's change listener, which calls onReportCheckedChanged, so
        // tapping the label also updates the button text.
        mReportCheckBox.toggle();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null or empty name leaves the layout's own text; otherwise the name is formatted into
        // block_user_name.
        String otherUserName = getArguments().getString(ARG_USER_NAME_KEY);
        if (!TextUtils.isEmpty(otherUserName)) {
            mBlockUserName.setText(getString(R.string.block_user_name, otherUserName));
        }
    }

    public interface OnBlockListener {
        void onBlock();
        void onBlockAndReport();
    }
}
