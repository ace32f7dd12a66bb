/*
 * Connects LostPhrendsFragment to its inflated layout. The constructor binds six view fields and
 * attaches click listeners for compose, info and back to messages. The amount input gets an
 * editor-action listener and a text watcher, all routed to the fragment's annotated methods. The
 * clickable views and the watcher are kept here so unbind can detach exactly what was attached.
 * Unbind nulls the fragment's fields and may run only once.
 */
package com.melnevia.screens.chat.phrends.lost;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class LostPhrendsFragment_ViewBinding implements Unbinder {
  private LostPhrendsFragment target;

  private View amountInputView;

  /**
   * Held so unbind can remove this exact instance; removeTextChangedListener works only with the
   * object that was added.
   */
  private TextWatcher amountInputTextWatcher;

  private View composeButtonView;

  private View infoButtonView;

  private View backToMessagesView;

  @UiThread
  public LostPhrendsFragment_ViewBinding(final LostPhrendsFragment target, View source) {
    this.target = target;

    View view;
    target.mLostPhrendsRecycler = Utils.findRequiredViewAsType(source, R.id.lost_phrends_recycler, "field 'mLostPhrendsRecycler'", RecyclerView.class);
    // The amount input serves as a field, an editor-action source and a text-change source, so it
    // is looked up once and reused for all three.
    view = Utils.findRequiredView(source, R.id.lost_phrends_amount_input, "field 'mAmountInput', method 'onSubmitAmount', and method 'onTextChanged'");
    target.mAmountInput = Utils.castView(view, R.id.lost_phrends_amount_input, "field 'mAmountInput'", EditText.class);
    amountInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's result is returned to the editor; it is false for every action, so
        // default handling continues.
        return target.onSubmitAmount(actionId);
      }
    });
    // Only onTextChanged is forwarded. It receives the full current text, which the fragment
    // checks for the currency prefix; the before and after callbacks are left empty.
    amountInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(amountInputTextWatcher);
    // The compose view supplies both a field and a click handler, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.lost_phrends_compose_btn, "field 'mComposeButton' and method 'onComposeClicked'");
    target.mComposeButton = Utils.castView(view, R.id.lost_phrends_compose_btn, "field 'mComposeButton'", TextView.class);
    composeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComposeClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mEmptyDescription = Utils.findRequiredViewAsType(source, R.id.empty_lost_phrends_description, "field 'mEmptyDescription'", TextView.class);
    // The empty view is bound as a plain View, so no cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.lost_phrends_empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.lost_phrends_info_btn, "method 'onPhrendsInfoClicked'");
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhrendsInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lost_phrends_back_to_messages_btn, "method 'onBackToMessagesClicked'");
    backToMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToMessagesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LostPhrendsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLostPhrendsRecycler = null;
    target.mAmountInput = null;
    target.mComposeButton = null;
    target.mProgressBar = null;
    target.mEmptyDescription = null;
    target.mEmptyView = null;

    ((TextView) amountInputView).setOnEditorActionListener(null);
    ((TextView) amountInputView).removeTextChangedListener(amountInputTextWatcher);
    amountInputTextWatcher = null;
    amountInputView = null;
    composeButtonView.setOnClickListener(null);
    composeButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
    backToMessagesView.setOnClickListener(null);
    backToMessagesView = null;
  }
}
