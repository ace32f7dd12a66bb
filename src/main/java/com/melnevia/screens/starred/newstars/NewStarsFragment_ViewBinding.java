/*
 * ButterKnife binding for NewStarsFragment. The constructor looks up the list, empty view,
 * progress bar and offline label in the inflated layout and stores them in the fragment's fields.
 * It then routes clicks on both starred buttons to the fragment's onBtnClicked, which tells them
 * apart by the View it receives. unbind reverses this by nulling the fields and removing the
 * listeners; it may be called once, because a second call finds target cleared and throws.
 */
package com.melnevia.screens.starred.newstars;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class NewStarsFragment_ViewBinding implements Unbinder {
  private NewStarsFragment target;

  /**
   * The button views are kept so unbind can still detach their listeners after the fragment's
   * fields are nulled.
   */
  private View viewStarredMe;

  private View viewStarredByMe;

  @UiThread
  public NewStarsFragment_ViewBinding(final NewStarsFragment target, View source) {
    this.target = target;

    View view;
    target.mNewStarsList = Utils.findRequiredViewAsType(source, R.id.new_stars_list, "field 'mNewStarsList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.new_stars_empty, "field 'mEmptyView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mOfflineLabel = Utils.findRequiredViewAsType(source, R.id.offline_label, "field 'mOfflineLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.starred_me_btn, "method 'onBtnClicked'");
    viewStarredMe = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs on the main
    // thread, so a double tap calls onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.starred_by_me_btn, "method 'onBtnClicked'");
    viewStarredByMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStarsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewStarsList = null;
    target.mEmptyView = null;
    target.mProgressBar = null;
    target.mOfflineLabel = null;

    viewStarredMe.setOnClickListener(null);
    viewStarredMe = null;
    viewStarredByMe.setOnClickListener(null);
    viewStarredByMe = null;
  }
}
