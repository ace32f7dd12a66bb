/*
 * Applies ButterKnife's bindings to InCompletedProfileToDoListDialogFragment. It stores the three
 * task rows in the fragment's fields, puts click listeners on those rows and on the action and
 * no-thanks buttons, and resolves the color for unfinished rows. It keeps each clicked view so
 * unbind can detach all five listeners and null the fields.
 */
package com.melnevia.dialog.incompleteprofile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class InCompletedProfileToDoListDialogFragment_ViewBinding implements Unbinder {
  private InCompletedProfileToDoListDialogFragment target;

  /**
   * The three task rows are both stored on the fragment and clickable, while the two buttons only
   * get listeners.
   */
  private View gifBoothView;
  private View greetingView;
  private View quizView;
  private View actionButtonView;
  private View noThanksButtonView;

  @UiThread
  public InCompletedProfileToDoListDialogFragment_ViewBinding(
      final InCompletedProfileToDoListDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is missing
    // from the layout.
    gifBoothView = view = Utils.findRequiredView(source, R.id.todo_list_gif_booth, "field 'mGifBoothTextView' and method 'onGifBoothClicked'");
    target.mGifBoothTextView = Utils.castView(view, R.id.todo_list_gif_booth, "field 'mGifBoothTextView'", TextView.class);
    // DebouncingOnClickListener ignores a click that comes before the previous one was handled, so
    // rapid taps cannot post two navigation events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifBoothClicked();
      }
    });
    greetingView = view = Utils.findRequiredView(source, R.id.todo_list_greeting, "field 'mGreetingTextView' and method 'onGreetingClicked'");
    target.mGreetingTextView = Utils.castView(view, R.id.todo_list_greeting, "field 'mGreetingTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGreetingClicked();
      }
    });
    quizView = view = Utils.findRequiredView(source, R.id.todo_list_personal_quiz, "field 'mQuizTextView' and method 'onPersonalQuizClicked'");
    target.mQuizTextView = Utils.castView(view, R.id.todo_list_personal_quiz, "field 'mQuizTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalQuizClicked();
      }
    });
    actionButtonView = view = Utils.findRequiredView(source, R.id.todo_list_action_btn, "method 'onActionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClicked();
      }
    });
    noThanksButtonView = view = Utils.findRequiredView(source, R.id.todo_list_no_thanks_btn, "method 'onNoThanksClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoThanksClicked();
      }
    });
    // Read once here from the layout's context, so mUncompletedColor holds a resolved color value
    // rather than a resource id.
    target.mUncompletedColor = ContextCompat.getColor(source.getContext(), R.color.medium_pink);
  }

  @Override
  @CallSuper
  public void unbind() {
    InCompletedProfileToDoListDialogFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mUncompletedColor is a primitive and is left as it is.
    target.mGifBoothTextView = null;
    target.mGreetingTextView = null;
    target.mQuizTextView = null;

    // Each stored view loses its listener, so none of them keeps a reference to the fragment after
    // unbind.
    gifBoothView.setOnClickListener(null);
    gifBoothView = null;
    greetingView.setOnClickListener(null);
    greetingView = null;
    quizView.setOnClickListener(null);
    quizView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    noThanksButtonView.setOnClickListener(null);
    noThanksButtonView = null;
  }
}
