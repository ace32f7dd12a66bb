/*
 * Shows a report dialog for another user, where the person picks one radio reason or, under an
 * "other" choice, types their own text, and passes the chosen reason label plus any typed text to
 * an OnReportListener. newInstance stores the user name in the arguments. onCreateDialog inflates
 * and binds the views and preselects the first reason, and onStart fills in the name line.
 * Choosing "other" reveals the text field and raises the keyboard. The report button reads the
 * checked button's text, calls the listener, then dismisses.
 */
package com.melnevia.dialog.block;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;

public class BlockReportUserDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {
    private static final String ARG_USER_NAME_KEY = "ARG_USER_NAME";

    private OnReportListener listener;

    @BindView(R.id.block_report_user_name)
    TextView mBlockUserName;
    @BindView(R.id.report_other_input)
    EditText mReportOtherInput;
    @BindView(R.id.report_reason_group)
    RadioGroup mReportReasonGroup;


    /**
     * The name goes into the arguments bundle rather than a field, so onStart can read it back
     * from getArguments later.
     */
    public static BlockReportUserDialog newInstance(String userName) {
        BlockReportUserDialog dialog = new BlockReportUserDialog();
        Bundle args = new Bundle();
        args.putString(ARG_USER_NAME_KEY, userName);
        dialog.setArguments(args);

        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_report_block_user, null);
        ButterKnife.bind(this, contentView);

        builder.setView(contentView);

        // The first reason is checked before this dialog becomes the group's listener, so the
        // preselection does not run onCheckedChanged and leaves the text field and keyboard as the
        // layout sets them.
        mReportReasonGroup.check(R.id.report_abuse_reason_1);
        mReportReasonGroup.setOnCheckedChangeListener(this);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * The listener is held only in this field, not in the arguments; returning this lets the call
     * be chained after newInstance.
     */
    public BlockReportUserDialog setOnReportListener(OnReportListener listener) {
        this.listener = listener;

        return BlockReportUserDialog.this;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        mReportOtherInput.setVisibility(id == R.id.report_abuse_reason_other ? View.VISIBLE : View.GONE);

        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Visibility was just set from the checked id, so this test equals id being the "other"
        // reason: focus plus SHOW_IMPLICIT opens the keyboard on the field, and any other reason
        // closes it using the field's window token.
        if (mReportOtherInput.getVisibility() == View.VISIBLE) {
            mReportOtherInput.requestFocus();
            mgr.showSoftInput(mReportOtherInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            mgr.hideSoftInputFromWindow(mReportOtherInput.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.nevermind)
    void onNevermindClicked() {
        dismiss();
    }

    @OnClick(R.id.chat_report_abuse)
    void onReportAbuseClicked() {
        if (listener == null) {
            dismiss(); // no listener, nothing to do
            return;
        }

        // -1 means no button is checked; the dialog then stays open and the listener is not
        // called.
        int buttonId = mReportReasonGroup.getCheckedRadioButtonId();
        if (buttonId == -1) {
            return;
        }

        RadioButton button = mReportReasonGroup.findViewById(buttonId);
        // The reason passed on is the visible label of the checked button, not its id.
        String reason = button.getText().toString();

        String other = "";
        // Example: with "other" checked and "spam" typed, the listener receives the "other" label
        // and "spam"; any other reason sends "" as the second argument, even if text was typed
        // earlier.
        if (buttonId == R.id.report_abuse_reason_other) {
            other = mReportOtherInput.getText().toString();
        }

        listener.onReport(reason, other);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null or empty name leaves the layout's own text; otherwise the name is formatted into
        // block_report_user_name.
        String otherUserName = getArguments().getString(ARG_USER_NAME_KEY);
        if (!TextUtils.isEmpty(otherUserName)) {
            mBlockUserName.setText(getString(R.string.block_report_user_name, otherUserName));
        }
    }

    public interface OnReportListener {
        void onReport(String reason, String other);
    }
}
