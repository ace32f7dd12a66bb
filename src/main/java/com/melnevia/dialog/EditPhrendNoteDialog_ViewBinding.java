/*
 * Binds EditPhrendNoteDialog to its layout. The note field is assigned, the save and cancel
 * buttons call the dialog's handlers through debounced listeners, and unbind reverses this exactly
 * once.
 */
package com.melnevia.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class EditPhrendNoteDialog_ViewBinding implements Unbinder {
  private EditPhrendNoteDialog target;

  private View saveView;

  private View cancelView;

  @UiThread
  public EditPhrendNoteDialog_ViewBinding(EditPhrendNoteDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no view with this id or that view is not an EditText.
    target.mNoteEditText = Utils.findRequiredViewAsType(source, R.id.edit_note_body, "field 'mNoteEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_note_save, "method 'onSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_note_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhrendNoteDialog target = this.target;
    // A second call finds target null and throws; otherwise listeners are detached and references
    // dropped so the views stop holding the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteEditText = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
