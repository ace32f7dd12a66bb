package com.melnevia.screens.search.view.grid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.event.SearchEvent;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.search.view.BaseSearchFragment;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.network.ConnectivityReceiver;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchGridFragment extends BaseSearchFragment {

    /**
     * Name reported for this search screen
     */
    public static String TAG3 = SearchGridFragment.class.getSimpleName();

    /**
     * Number of columns in the grid
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Presenter for the search view
     */
    @Inject
    SearchContract.SearchPresenter presenter2;

    /**
     * Recycler view to populate the grid items
     */
    @BindView(R.id.search_grid_view)
    RecyclerView mSearchGridView;

    @BindView(R.id.offline_label)
    View mOfflineLabel;

    /**
     * Epoxy grid items controller
     */
    private SearchGridItemsController controller;

    /**
     * Scroll listener to load in additional items on scrolling down
     */
    private LoadMoreScrollListener endlessScrollListener;

    /**
     * Page counter for paginating
     */
    private int page = 1;

    /**
     * Number of items loaded per page request
     */
    private int pageSize = 20;

    /**
     * Listener for recycler view layout to know when the number of items per page is ready to compute.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> onLayoutChanged();

    /**
     * Callback object observing network connection changes to request loading state accordingly.
     */
    private final ConnectivityReceiver callback = new ConnectivityReceiver() {
        @Override
        public void onConnected() {
            endlessScrollListener.setHasMore(true);
        }

        @Override
        public void onDisconnected() {
        }
    };

    /**
     * Calculates the next page to request from the items already shown, not counting the starred users
     * @return the page number
     */
    private int calculatePageCount() {
        // Starred users are not paged results, so they are left out before dividing. For example,
        // 43 items with 3 starred and a page size of 20 gives ceil(40 / 20) + 1 = 3. With 45
        // items, a partly filled page rounds up: ceil(42 / 20) + 1 = 4.
        int itemCount = mSearchGridView.getLayoutManager().getItemCount();
        itemCount -= presenter2.getStarredCount();
        return (int) (Math.ceil(itemCount / (double) presenter2.getPageSize()) + 1);
    }

    /**
     * Calculates the number of items that should be loaded according to the scrolling space.
     * @param recyclerView the recycler that serves to contain the items
     * @param spanCount the number of columns in the recycler
     * @return the number of items that fills the recycler view at a moment
     */
    private int calculateItemCount(final RecyclerView recyclerView, final int spanCount) {
        // Cells are taken as square, width / spanCount on a side, and one extra row is added so a
        // page overfills the view. For example, 1080 x 1600 with 4 columns gives cells of 270,
        // ceil(1600 / 270) = 6, plus 1 is 7 rows, times 4 is 28 items. This needs a laid-out view
        // with a non-zero size.
        int itemWidth = recyclerView.getWidth();
        double itemHeight = recyclerView.getHeight();
        return ((int) (Math.ceil(itemHeight / (itemWidth / spanCount)) + 1)) * spanCount;
    }

    /**
     * Hides all four state views first, so exactly one ends up visible.
     */
    private void showOnlyView(final View visibleView) {
        mSearchGridView.setVisibility(View.GONE);
        getEmptyView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.GONE);
        mOfflineLabel.setVisibility(View.GONE);
        visibleView.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the layout of the view is ready to compute page size. This is required as we have to
     * access the recycler view height to know how many items can be included in a page
     */
    private void onLayoutChanged() {
        // Layout callbacks can still arrive after the fragment is detached.
        if (!isAdded()) return;
        if (mSearchGridView != null) {
            pageSize = calculateItemCount(mSearchGridView, SPAN_COUNT);
            presenter2.setPageSize(pageSize);
            // Removing the listener makes this a one-shot, so the first page is requested once per
            // view with the computed size.
            removeLayoutListener();
        }
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // start again from the first page
            page = 1;
            // clearCurrent is true, so the first page replaces whatever the grid held.
            presenter2.loadPage(bundle.getBoolean("see_matches_search"), page, true);
        }
    }

    private void loadNextPage() {
        // While offline, refresh() sets hasMore to false, so scrolling makes no further requests
        // until onConnected or onResume re-arms it.
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
            return;
        }

        page = calculatePageCount();
        presenter2.loadPage(getArguments().getBoolean("see_matches_search"), page, false);
        // Shows the loading row at the end of the grid while the page is fetched.
        controller.updateController(true);
    }

    /**
     * Get a new instance of the search grid fragment.
     * @param seeMatches flag passed to the presenter when loading pages
     * @param skipIncompleteProfile flag stored as the skip-incomplete-profile argument
     * @return the new fragment
     */
    public static SearchGridFragment newInstance(boolean seeMatches, boolean skipIncompleteProfile) {
        // These keys are read back by onLayoutChanged and loadNextPage.
        Bundle bundle = new Bundle();
        bundle.putBoolean("see_matches_search", seeMatches);
        bundle.putBoolean("skip_in_complete_profile", skipIncompleteProfile);
        SearchGridFragment fragment = new SearchGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void removeLayoutListener() {
        mSearchGridView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void showNoResults() {
        if (!isAdded()) return;
        showOnlyView(getEmptyView());
        // The grid is cleared and rebuilt empty. Disabling stops page requests until a full page
        // re-enables them.
        controller.clear();
        controller.updateController(false);
        endlessScrollListener.disable();
    }

    @Override
    public void showUsers(List<SearchedUser> users, boolean clearCurrent) {
        if (!isAdded()) return;
        mSearchGridView.setVisibility(View.VISIBLE);
        getEmptyView().setVisibility(View.GONE);

        // Starred users must be set before adding the page so the controller merges them into it.
        if (starredUsers != null) {
            controller.setStarredUsers(starredUsers);
        }
        if (clearCurrent) {
            controller.clear();
        }

        controller.addSearchedUserResponses(users);
        // The adapter is attached only once; later pages reuse it.
        if (mSearchGridView.getAdapter() == null) {
            mSearchGridView.setAdapter(controller.getAdapter());
        }
        // A page shorter than pageSize means results are exhausted. After a full page, the check
        // runs at once instead of waiting for the next scroll.
        if (users.size() < pageSize) {
            endlessScrollListener.disable();
        } else {
            endlessScrollListener.enable();
            endlessScrollListener.checkLoadMore();
        }
    }

    /**
     * Starred users handed to the items controller with each page of results
     */
    private List<SearchedUser> starredUsers;

    @Override
    public void showStarredUsers(final List<SearchedUser> starred) {
        this.starredUsers = starred;
    }

    @Override
    public void showPromotion() {
    }

    @Override
    public void resetScroll() {
        controller.clear();
        controller.updateController(false);
    }

    @Override
    public void setActive(final boolean active) {
        if (getProgressBar() == null) return;
        // The spinner shows only while loading into an empty grid. Otherwise the loading row at
        // the end of the grid stands for it.
        getProgressBar().setVisibility(active &&
                (controller.getCurrentData() == null
                        || controller.getCurrentData().isEmpty()) ?
                View.VISIBLE : View.GONE);
        if (active) getEmptyView().setVisibility(View.GONE);
    }

    @Override
    public String getSearchScreenName() {
        return TAG3;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_grid_view;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Blocks pagination until setHasMore(true) comes from onConnected or onResume.
        endlessScrollListener.setHasMore(false);
        controller.updateController(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // presenter2 must be injected before onViewCreated and the layout listener use it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated, so the controller outlives view recreation.
        controller = new SearchGridItemsController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter2.dispose();
    }

    @Override
    public void onDestroyView() {
        controller.clear();
        presenter2.resetFilters();
        // removeLayoutListener dereferences mSearchGridView, so it has to run while that field is
        // still bound.
        removeLayoutListener();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume, so the bus and connectivity callbacks are only
        // live while resumed.
        presenter2.unregisterBus();
        callback.unregister(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter2.registerBus();
        callback.register(getContext());

        // Re-arms pagination that refresh() may have stopped while the fragment was paused.
        if (NetworkUtils.isNetworkConnected()) {
            endlessScrollListener.setHasMore(true);
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mSearchGridView.setLayoutManager(layoutManager);
        // The controller's lookup gives the loading row its own span size.
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        endlessScrollListener = new LoadMoreScrollListener(layoutManager,
                this::loadNextPage);
        mSearchGridView.addOnScrollListener(endlessScrollListener);
        // The page size waits for the first layout, because the view has no size before then.
        mSearchGridView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @OnClick(R.id.view_mode_btn)
    void onViewModeChanged() {
        EventBus.getDefault().post(new SearchEvent.SwitchSearchViewEvent(0));
    }

    @Override
    public void showNetworkError() {
        if (!isAdded()) return;
        showOnlyView(mOfflineLabel);
    }
}
