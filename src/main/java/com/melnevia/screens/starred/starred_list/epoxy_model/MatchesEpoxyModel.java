/*
 * Shows a horizontally scrolling list of matches inside one row of the outer list. The inner
 * RecyclerView uses the adapter of the supplied MatchesController. Its scroll position is saved
 * from the layout manager on unbind and restored on the next bind. A scroll listener asks the
 * presenter to refresh when the last inner item comes into view and the network is up, and an
 * adapter observer scrolls back to the start when items are inserted at position 0.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.melnevia.R;
import com.melnevia.screens.starred.starred_list.StarredListContract;
import com.melnevia.screens.starred.starred_list.controller.MatchesController;
import com.melnevia.util.NetworkUtils;

import java.util.Collections;

@EpoxyModelClass
public class MatchesEpoxyModel extends EpoxyModelWithHolder<MatchesEpoxyModel.MatchesHolder> {

    /**
     * controller and pagingCallbacks are excluded from the hash, so replacing them does not mark
     * the model as changed. Both must be set before the holder is created, because bindView reads
     * them.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) MatchesController controller;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) StarredListContract.StarredListPresenter pagingCallbacks;

    /**
     * Scroll state of the inner list, null until the first unbind; it is kept on the model so it
     * survives the holder being recycled.
     */
    private Parcelable layoutState;

    @Override public void bind(MatchesHolder holder) {
        super.bind(holder);
        if (layoutState != null) {
            holder.mMatchesRecycler.getLayoutManager().onRestoreInstanceState(layoutState);
        }
    }

    @Override protected MatchesHolder createNewHolder(@NonNull ViewParent parent) {
        return new MatchesHolder();
    }

    @Override public void unbind(MatchesHolder holder) {
        super.unbind(holder);
        layoutState = holder.mMatchesRecycler.getLayoutManager().onSaveInstanceState();
    }

    @Override protected int getDefaultLayout() {
        return R.layout.item_matches;
    }

    /**
     * Not static, so bindView reads controller and pagingCallbacks from the model instance that
     * created the holder.
     */
    public class MatchesHolder extends EpoxyHolder {

        @BindView(R.id.matches_recycler) RecyclerView mMatchesRecycler;

        @Override protected void bindView(final View itemView) {
            ButterKnife.bind(this, itemView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            mMatchesRecycler.setLayoutManager(layoutManager);
            mMatchesRecycler.setAdapter(controller.getAdapter());

            controller.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                    // keep the start of the list in view when the change begins at the first position
                    if (positionStart == 0) {
                        layoutManager.scrollToPosition(0);
                    }
                }
            });

            mMatchesRecycler.addOnScrollListener(new PaginationScrollListener(layoutManager, pagingCallbacks, controller));
        }
    }

    private static class PaginationScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;
        private final StarredListContract.StarredListPresenter callbacks;
        private final MatchesController controller;

        PaginationScrollListener(LinearLayoutManager layoutManager,
                                 StarredListContract.StarredListPresenter callbacks,
                                 MatchesController controller) {
            this.layoutManager = layoutManager;
            this.callbacks = callbacks;
            this.controller = controller;
        }

        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final int firstVisibleItem = layoutManager.getChildCount();
            final int visibleItemCount = layoutManager.getItemCount() - firstVisibleItem;
            final int totalItemCount = layoutManager.findFirstVisibleItemPosition();
            // Holds when the first visible position plus the attached child count reaches the item
            // count. For example, with 20 items, 5 children and first visible position 15, 20 - 5
            // = 15 <= 15, so the end is in view.
            final boolean isNearLastItem = visibleItemCount <= totalItemCount;
            // Fires only for a first visible position other than 0, with both presenter flags
            // false and a connected network.
            if (totalItemCount != 0 && !callbacks.isConnected() && !callbacks.isOffline() && isNearLastItem && NetworkUtils.isNetworkConnected()) {
                controller.updateController(Collections.emptyList(), true);
                callbacks.refresh();
            }
        }
    }
}
