package com.melnevia.screens.starred.starred_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

/**
 * Looks up the fragment's four bound views in the given root view by ID and assigns them to its
 * fields, casting three to their declared types.
 */
public class BaseStarredListFragment_ViewBinding implements Unbinder {
  private BaseStarredListFragment target;

  @UiThread
  public BaseStarredListFragment_ViewBinding(BaseStarredListFragment target, View source) {
    this.target = target;

    // A missing ID makes these lookups throw at once, so the layout must contain all four views.
    target.mEmptyView = Utils.findRequiredView(source, R.id.starred_list_empty, "field 'mEmptyView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mStarredList = Utils.findRequiredViewAsType(source, R.id.starred_list, "field 'mStarredList'", RecyclerView.class);
    target.mOfflineLabel = Utils.findRequiredViewAsType(source, R.id.offline_label, "field 'mOfflineLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    BaseStarredListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment lives
    // on.
    target.mEmptyView = null;
    target.mProgressBar = null;
    target.mStarredList = null;
    target.mOfflineLabel = null;
  }
}
