/*
 * Connects the starred_me_new_phrends_btn view in the fragment's layout to onFindNewPhrendsClick
 * and removes that link on unbind. The base binding handles the inherited views first on the way
 * in and last on the way out.
 */
package com.melnevia.screens.starred.starred_list.starredme;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.starred.starred_list.BaseStarredListFragment_ViewBinding;

public class StarredMeFragment_ViewBinding extends BaseStarredListFragment_ViewBinding {
  private StarredMeFragment target16;

  private View newPhrendsButton;

  @UiThread
  public StarredMeFragment_ViewBinding(final StarredMeFragment target, View source) {
    super(target, source);

    this.target16 = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the target method in its
    // message.
    view = Utils.findRequiredView(source, R.id.starred_me_new_phrends_btn, "method 'onFindNewPhrendsClick'");
    this.newPhrendsButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindNewPhrendsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target16 already null and throws, so each binding is cleared exactly
    // once.
    if (target16 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target16 = null;
    }

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    this.newPhrendsButton.setOnClickListener(null);
    this.newPhrendsButton = null;

    super.unbind();
  }
}
