package com.melnevia.screens.search.view.grid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener to paginate the grid view
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Interface for a callback when loading next page
     */
    interface OnLoadMoreListener {
        /**
         * Called when the user scrolls to the end of the current page
         */
        void onLoadMore();
    }

    /**
     * Reference to the layout manager to determine when the user is at the end
     */
    private final GridLayoutManager layoutManager;

    /**
     * Flag to block multiple requests to load more
     */
    private boolean loadingRequested;

    /**
     * Flag to determine when the user goes to the end of a page's items
     */
    private boolean wasAtEnd;

    /**
     * Flag for whether loading more items is enabled
     */
    private boolean enabled;

    /**
     * Flag for whether more items may be loaded
     */
    private boolean hasMore;

    /**
     * Callback invoked to load another page
     */
    private final OnLoadMoreListener listener;

    LoadMoreScrollListener(GridLayoutManager layoutManager, OnLoadMoreListener listener) {
        this.layoutManager = layoutManager;
        wasAtEnd = false;
        enabled = true;
        hasMore = true;
        this.listener = listener;
    }

    /**
     * Check if the user reaches the end of the page and there is still more items to load
     */
    void checkLoadMore() {
        // wasAtEnd makes this edge-triggered: a load fires only on entering the end condition, not
        // on later scrolls while it still holds.
        if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()
                && !wasAtEnd) {
            wasAtEnd = true;
            // loadingRequested is cleared only by enable, disable or setHasMore, so a new request
            // after onLoadMore needs one of those calls.
            if (enabled && !loadingRequested && hasMore) {
                loadingRequested = true;
                listener.onLoadMore();
            }
        } else wasAtEnd = false;
    }

    /**
     * Disable the load more operation (called when a page came back with fewer items than requested)
     */
    void disable() {
        this.enabled = false;
        loadingRequested = false;
    }

    /**
     * Enable the load more operation
     */
    void enable() {
        enabled = true;
        loadingRequested = false;
    }

    /**
     * Set whether it is possible to load more items by the current scroll position
     * @param hasMore whether more items can be loaded
     */
    void setHasMore(boolean hasMore) {
        final boolean hadMore = this.hasMore;
        this.hasMore = hasMore;
        // Any setHasMore call also clears a pending request.
        loadingRequested = false;
        // Only a false-to-true change resets wasAtEnd and checks at once. A user already at the
        // end then gets the next page without scrolling.
        if (!hadMore && hasMore) {
            wasAtEnd = false;
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        checkLoadMore();
    }
}
