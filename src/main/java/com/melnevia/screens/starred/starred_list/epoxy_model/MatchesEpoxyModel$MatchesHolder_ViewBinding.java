/*
 * Binds a MatchesHolder to its view. The constructor finds the required RecyclerView by id and
 * throws if it is absent or of another type. unbind clears it and throws if called a second time.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class MatchesEpoxyModel$MatchesHolder_ViewBinding implements Unbinder {
  private MatchesEpoxyModel.MatchesHolder target;

  @UiThread
  public MatchesEpoxyModel$MatchesHolder_ViewBinding(MatchesEpoxyModel.MatchesHolder target,
      View source) {
    this.target = target;

    target.mMatchesRecycler = Utils.findRequiredViewAsType(source, R.id.matches_recycler, "field 'mMatchesRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public  void unbind() {
    MatchesEpoxyModel.MatchesHolder target = this.target;
    // Clearing target first makes any later unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchesRecycler = null;
  }
}
