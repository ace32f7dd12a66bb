/*
 * Shows a feedback form in a dialog and hands its events to an injected FeedbackPresenter, which
 * answers through the FeedbackView methods this class implements. Dagger injects the presenter in
 * onCreate, ButterKnife binds the layout views in onCreateDialog, and from then on text edits,
 * submit clicks and cancel clicks go to the presenter. The presenter answers by toggling the
 * progress view and the submit button, by showing an info dialog for network or server errors, or
 * by showing a thank-you dialog and closing. Its pending request is disposed when the dialog's
 * view is destroyed.
 */
package com.melnevia.dialog.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.view.MelneviaProgress;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FeedbackDialog extends DialogFragment implements FeedbackView {

    /**
     * Set by FeedbackDialogMembersInjector; the field is package-private so that class can assign
     * it from within this package.
     */
    @Inject
    FeedbackPresenter presenter;

    @BindView(R.id.edittext_feedback)
    EditText feedbackEditText;
    @BindView(R.id.progress_view)
    MelneviaProgress progressView;
    @BindView(R.id.button_submit)
    TextView submitButton;

    public static FeedbackDialog newInstance() {
        return new FeedbackDialog();
    }

    @Override
    public void showThankYou() {
        // Shown on the parent's fragment manager, not the child one, because the dismiss runs right
        // after. A child manager would be destroyed along with this dialog. The send can end
        // after the app went to the background, so both commits allow state loss.
        getFragmentManager().beginTransaction()
                .add(InfoDialog.newInstanceWithAction(getString(R.string.rate_thank_you_title),
                        getString(R.string.rate_thank_you_description), getString(R.string.got_it)), null)
                .commitAllowingStateLoss();
        dismissAllowingStateLoss();
    }

    @Override
    public void showServerError() {
        // Shown on the child fragment manager, so the info dialog lives only as long as this form,
        // which stays open after a server error so the user can try again.
        InfoDialog.newInstance(getString(R.string.error), getString(R.string.error_server_generic))
                .show(getChildFragmentManager(), null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = inflater.inflate(R.layout.dialog_feedback, null);
        // The bound fields stay null until this runs, since this DialogFragment builds its content
        // here rather than in onCreateView.
        ButterKnife.bind(this, view);

        builder.setView(view);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void setActive(boolean active) {
        // Uses GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        progressView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void refresh() {
        // The presenter calls this on an IOException; it shows the no-internet message in a child
        // dialog and leaves the form open so the user can resend.
        InfoDialog.newInstance(getString(R.string.no_internet),
                getString(R.string.no_internet_description))
                .show(getChildFragmentManager(), null);
    }

    @OnClick(R.id.button_cancel)
    void onCancelClicked() {
        presenter.onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter is in place before any later
        // lifecycle call or click reaches it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposes a send that is still running so its callbacks do not reach a torn-down view;
        // clear, unlike dispose, keeps the composite usable afterwards.
        presenter.clearDisposables();
        super.onDestroyView();
    }

    @OnTextChanged(value = R.id.edittext_feedback,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onFeedbackTextChanged(CharSequence text) {
        presenter.onTextChanged(text);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The text watcher fires only on edits, so this brings the submit state in line with text
        // already present, such as restored text; with empty text, submit is disabled.
        presenter.onTextChanged(feedbackEditText.getText());
    }

    @OnClick(R.id.button_submit)
    void onSubmitClicked() {
        // The text is sent untrimmed, exactly as typed.
        presenter.sendFeedback(feedbackEditText.getText().toString());
    }
}
