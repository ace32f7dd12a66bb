/*
 * Applies ButterKnife's bindings to a FeedbackDialog. It looks up the edit text, the progress view
 * and both buttons in the inflated layout, stores them in the dialog's fields, and wires text and
 * click listeners to the dialog's handler methods. It keeps its own references to the views it
 * listens to, so unbind can detach every listener and null the dialog's fields.
 */
package com.melnevia.dialog.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener matches by
   * instance.
   */
  private View feedbackEditTextView;
  private TextWatcher feedbackTextWatcher;
  private View submitButtonView;
  private View cancelButtonView;

  @UiThread
  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is missing from
    // the layout, so a renamed id fails at bind time.
    feedbackEditTextView = view = Utils.findRequiredView(source, R.id.edittext_feedback, "field 'feedbackEditText' and method 'onFeedbackTextChanged'");
    target.feedbackEditText = Utils.castView(view, R.id.edittext_feedback, "field 'feedbackEditText'", EditText.class);
    // Only onTextChanged forwards anything, passing on the new text; the other two callbacks are
    // left empty.
    feedbackTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFeedbackTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(feedbackTextWatcher);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", MelneviaProgress.class);
    submitButtonView = view = Utils.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(view, R.id.button_submit, "field 'submitButton'", TextView.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one was handled,
    // so a double tap does not send the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    cancelButtonView = view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEditText = null;
    target.progressView = null;
    target.submitButton = null;

    ((TextView) feedbackEditTextView).removeTextChangedListener(feedbackTextWatcher);
    feedbackTextWatcher = null;
    feedbackEditTextView = null;
    // Removing the listeners stops the views from holding on to the dialog after unbind.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
