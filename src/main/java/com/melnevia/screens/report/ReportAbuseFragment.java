/*
 * Base screen for reporting a user: a radio group picks the reason, the free-text field appears
 * only for the "other" reason, and the report button hands reason, description and the user id
 * from the arguments to the presenter created in onCreate. The presenter switches the busy state
 * through setActive and calls showReportSent once the report goes through, and that dialog's
 * listener finishes the activity. Subclasses only supply the layout.
 */
package com.melnevia.screens.report;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.view.MelneviaProgress;

public abstract class ReportAbuseFragment extends ButterKnifeFragment
        implements ReportAbuseContract.ReportAbuseView,RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.report_abuse_frame) LinearLayout mReportAbuseFrame;
    @BindView(R.id.chat_report_abuse)  TextView     mReportButton;
    @BindView(R.id.report_reason_group)RadioGroup   mReportReasonGroup;
    @BindView(R.id.report_other_input) EditText     mReportOtherInput;
    @BindView(R.id.progress_bar)       MelneviaProgress mProgressBar;

    private ReportAbuseContract.ReportAbusePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ReportAbusePresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are released, so no reply reaches an
        // unbound view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default reason is checked before the listener is attached, so the keyboard logic
        // does not run for it.
        mReportReasonGroup.check(R.id.report_abuse_reason_1);
        mReportReasonGroup.setOnCheckedChangeListener(this);
    }
    @Override
    public void showReportSent() {
        showInfoDialogWithListener(getString(R.string.chat_report_abuse_sended_title),
                getString(R.string.chat_report_abuse_sended_message),
                this::finishOnDismiss);
    }
    private void finishOnDismiss(DialogInterface dialog){
        // The fragment may already be detached when the dialog closes.
        if (getActivity() == null){
            return;
        }
        getActivity().finish();
    }

    @Override
    public void setActive(boolean active) {
        mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        // Disabling the button while busy keeps a second report from being sent.
        mReportButton.setEnabled(!active);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        mReportOtherInput.setVisibility(checkedId == R.id.report_abuse_reason_other ?
                View.VISIBLE:View.GONE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard follows the field: focused and shown for the "other" reason, hidden for any
        // other.
        if(mReportOtherInput.getVisibility() == View.VISIBLE){
            mReportOtherInput.requestFocus();
            imm.showSoftInput(mReportOtherInput, InputMethodManager.SHOW_IMPLICIT);
        }else{
            imm.hideSoftInputFromWindow(mReportOtherInput.getWindowToken(),0);
        }
    }

    @OnClick(R.id.report_abuse_close)
    void onCloseClicked(){
        getActivity().finish();
    }
    @OnClick(R.id.chat_report_abuse)
    void onReportAbuseClicked(){
        // The reason sent is the visible label of the checked button, not its id.
        String reason = ((RadioButton)mReportReasonGroup.findViewById(mReportReasonGroup.getCheckedRadioButtonId()))
                .getText().toString();
        // The description stays empty unless "other" is checked, even if text was typed earlier.
        String description = "";
        if(mReportReasonGroup.getCheckedRadioButtonId() == R.id.report_abuse_reason_other){
            description = mReportOtherInput.getText().toString();
        }
        // Reads the id stored by newChatInstance or newProfileInstance.
        long userId = getArguments().getLong(ReportAbuseActivity.userIdExtra);
        presenter.reportAbuse(reason,description,userId);
    }
}
