/*
 * Binds BaseSearchFragment's progress bar and empty view fields, and routes debounced filter
 * button clicks to onFilterClicked. The lookups throw if the layout lacks one of these ids or a
 * view has the wrong type. unbind works once: it nulls the fragment fields and detaches the filter
 * listener. Because of @CallSuper, overriding bindings must call it.
 */
package com.melnevia.screens.search.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  private View filterView;

  @UiThread
  public BaseSearchFragment_ViewBinding(final BaseSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'onFilterClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchFragment target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mEmptyView = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
