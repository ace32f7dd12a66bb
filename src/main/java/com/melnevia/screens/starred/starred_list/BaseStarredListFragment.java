/*
 * Backs a list of starred users and matches, with subclasses supplying the presenter and saying
 * whether this is the starred-me section. onCreate builds the presenter and presence tracker, and
 * onViewCreated installs the layout manager and paging scroll listener, builds the controller,
 * then calls loadInitial. The presenter pushes data back through the StarredListView methods.
 * showStarredList, showMatches, showStarredAndMatches and updateMatches2 hand rows to the
 * StarredItemsController, whose adapter feeds the RecyclerView, and merge user IDs into
 * starredUserIds, which goes whole to the presence tracker. Resume, pause and view destruction are
 * forwarded to both presenter and tracker.
 */
package com.melnevia.screens.starred.starred_list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.chat.model.Availability;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.base.BaseFragment;
import com.melnevia.screens.chat.availability.ChatContract;
import com.melnevia.screens.chat.single_chat.HoldOnDialogFragment;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.starred.dialog.UnStarDialogFragment;
import com.melnevia.screens.starred.starred_list.controller.StarredItemsController;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.model.User;
import com.melnevia.util.LogUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.view.MelneviaProgress;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public abstract class BaseStarredListFragment extends ButterKnifeFragment
        implements StarredListContract.StarredListView, StarredItemsController.AdapterCallbacks,
        SearchResultContract.SearchResultViewContract, ChatContract.ChatView {

    @Inject
    SearchResultContract.SearchResultPresenterContract navigator;
    @BindView(R.id.starred_list_empty) View mEmptyView;
    @BindView(R.id.progress_bar) MelneviaProgress mProgressBar;
    @BindView(R.id.starred_list) RecyclerView mStarredList;
    @BindView(R.id.offline_label) TextView mOfflineLabel;

    private StarredListContract.StarredListPresenter presenter;
    private StarredItemsController starredItemsController;
    private ChatContract.ChatPresenter presenceTracker;
    /**
     * Union of user IDs from starred items and matches shown so far; null until the first data
     * arrives, and replaced only by showStarredAndMatches, while the other show and update methods
     * add to it.
     */
    private HashSet<Long> starredUserIds;

    /**
     * Builds a fresh controller and adapter, dropping any earlier one, so rows held by the
     * previous controller are gone until re-added.
     */
    private void setUpController() {
        starredItemsController = new StarredItemsController(getContext(), presenter, navigator,
                isStarredMeSection());
        starredItemsController.setAdapterCallbacks(this);
        // Reads the layout manager set in onViewCreated, so this must run after it; before that
        // the cast yields null and the observer below would fail on its first insert at position
        // 0.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mStarredList.getLayoutManager();
        starredItemsController.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Scrolls to the top only when rows are inserted at the head, e.g. a new star
                // added above existing rows, so the new row is in view; inserts further down leave
                // the scroll position alone.
                if (positionStart == 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
        });
    }

    protected abstract StarredListContract.StarredListPresenter createPresenter();

    @Override
    public void showMatches(List<MatchesResponse> matchesResponses) {
        // Builds the controller lazily in case matches arrive before any other list content.
        if(starredItemsController == null){
            setUpController();
        }
        // Clearing before setting makes this replace the shown matches rather than append to them.
        starredItemsController.clearMatches();
        starredItemsController.setMatchesResponses(matchesResponses);
        if (starredUserIds == null) {
            starredUserIds = new HashSet<>();
        }
        // IDs only accumulate here and the set drops duplicates, so a user present as both starred
        // and matched is tracked once.
        for (MatchesResponse matchesResponse : matchesResponses) {
            starredUserIds.add(matchesResponse.getId());
        }
        // The tracker receives a new list snapshot of every ID collected so far, not just this
        // batch.
        presenceTracker.setChatIds(new ArrayList<>(starredUserIds));
    }

    @Override
    public void showUpdates(List<Availability> availabilities) {
        // Assumes the controller already exists, which onViewCreated guarantees.
        starredItemsController.updateAvailabilities(availabilities);
    }

    /**
     * Declared with throws Exception so the method reference fits the RxJava consumer passed to
     * subscribe.
     */
    private void addStarredFromResponses(List<StarredResponse> starredResponses) throws Exception {
        starredItemsController.addStarredResponses(starredResponses);
    }

    private void addStarredFromMatches(List<StarredResponse> starredResponses) throws Exception {
        starredItemsController.addStarredResponses(starredResponses);
    }

    @Override
    public void onUserSelected(StarredResponse starredResponse) {
        presenter.onStarredUserSelected(starredResponse);
    }

    @Override
    public void openChat(StarredResponse starredResponse) {
        final User user = starredResponse.getUser();
        // A null slug is only logged; the chat is still started with it.
        if(user.getSlug() == null){
            LogUtils.logInfo(BaseStarredListFragment.class, "User slug is null in BaseStarredListFragment");
        }
        SingleChatActivity.startWithChatId(getContext(), user.getSlug());
    }

    @Override
    public void showUnstarDialog(StarredResponse starredResponse) {
        UnStarDialogFragment.newInstance(starredResponse)
                .show(getFragmentManager(), "UnstarDialogFragment");
    }

    @Override
    public void showEmptyState() {
        mStarredList.setVisibility(View.GONE);
        mOfflineLabel.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStarredAndMatches(List<StarredItem> starredResponses, List<MatchesResponse> matchesResponses) {
        mEmptyView.setVisibility(View.GONE);
        mOfflineLabel.setVisibility(View.GONE);
        // Replaces the controller, so this call rebuilds the whole list from the two arguments.
        setUpController();
        // With no scheduler involved the chain runs synchronously, so the starred rows are added
        // before matches are set and the adapter is attached.
        Observable.fromIterable(starredResponses)
                .map(StarredItem::getStarredResponse)
                .toList()
                .subscribe(this::addStarredFromResponses);
        mStarredList.setVisibility(View.VISIBLE);
        starredItemsController.setMatchesResponses(matchesResponses);
        mStarredList.setAdapter(starredItemsController.getAdapter());
        // Resets the ID set so users absent from this full load stop being tracked.
        starredUserIds = new HashSet<>();
        for (StarredItem starredItem : starredResponses) {
            starredUserIds.add(starredItem.getStarredResponse().getUser().getId());
        }
        for (MatchesResponse matchesResponse : matchesResponses) {
            starredUserIds.add(matchesResponse.getId());
        }
        presenceTracker.setChatIds(new ArrayList<>(starredUserIds));
    }

    @Override
    public void setActive(boolean value) {
        // Passing true hides list, empty view and offline label behind the progress bar; passing
        // false only hides the progress bar and leaves the other views as they were.
        mProgressBar.setVisibility(value ? View.VISIBLE : View.GONE);
        if (value) {
            mStarredList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mOfflineLabel.setVisibility(View.GONE);
        }
    }

    protected StarredItemsController getController() {
        return starredItemsController;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void showUserProfile(long userId, String username) {
        UserProfileActivity.start(getContext(), userId, username);
    }

    @Override
    public void showHoldOnDialog(StarredResponse user) {
        HoldOnDialogFragment.newInstanceForChatUser(user)
                .show(getChildFragmentManager(), "HoldOnDialogFragment");
    }

    /**
     * Expects the parent fragment to be a BaseFragment; any other parent makes the cast throw.
     */
    @Override
    public void refresh() {
        ((BaseFragment) getParentFragment()).refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The tracker gets this fragment as its ChatView, whose showUpdates applies availability
        // changes to the rows.
        presenceTracker = new UpdateAvailabilityChecker(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dispose();
        presenceTracker.dispose();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
        presenceTracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        presenceTracker.resume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mStarredList.setLayoutManager(layoutManager);
        mStarredList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The three locals hold attached children, item count minus children, and first
                // visible position, in that order. With 20 items, 6 attached and first visible at
                // 14, 20 − 6 = 14 ≤ 14, so the last row is on screen and the next page is
                // requested. A first visible position of 0 never triggers a load.
                int firstItem = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount() - firstItem;
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                boolean loadMoreVisible = visibleItemCount <= totalItemCount;
                // Request the next page only when idle, not fully loaded and online
                if (mStarredList.getAdapter() != null && totalItemCount != 0
                        && !presenter.isLoading()
                        && !presenter.isAllLoaded()
                        && loadMoreVisible
                        && NetworkUtils.isNetworkConnected()) {
                    starredItemsController.updateController(true);
                    presenter.loadNextPage();
                }
            }
        });
        setUpController();
        presenter.loadInitial();
    }

    @Override
    public void showStarredList(List<StarredItem> starredItems) {
        Observable.fromIterable(starredItems)
                .map(StarredItem::getStarredResponse)
                .toList()
                .subscribe(this::addStarredFromMatches);
        if (starredUserIds == null) {
            starredUserIds = new HashSet<>();
        }
        for (StarredItem starredItem : starredItems) {
            // Adds to the existing ID set instead of replacing it, so earlier matches stay tracked
            // when a page of starred items arrives.
            starredUserIds.add(starredItem.getStarredResponse().getUserId());
        }
        presenceTracker.setChatIds(new ArrayList<>(starredUserIds));
    }

    @Override
    public void reset() {
        mStarredList.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        // Shows only the offline label, hiding both the list and the empty view.
        mOfflineLabel.setVisibility(View.VISIBLE);
    }

    protected void onStarAdded(StarredResponse starredResponse) {
        // Throws IllegalArgumentException in the starred-me section, where users cannot be added
        // from this side.
        Preconditions.checkArgument(!isStarredMeSection(), "Can't add users from starredMe section");
        mStarredList.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        if (starredItemsController == null) {
            setUpController();
        }
        starredItemsController.addStarredResponse(starredResponse);
        // Re-attaching the adapter covers the case where the list was empty or hidden and had none
        // set yet.
        mStarredList.setAdapter(starredItemsController.getAdapter());
    }

    @Override
    public void updateMatches2(List<MatchesResponse> matches) {
        // Like showUpdates, relies on the controller already being built.
        starredItemsController.updateMatches(matches, false);
        if (starredUserIds == null) {
            starredUserIds = new HashSet<>();
        }
        for (MatchesResponse matchesResponse : matches) {
            starredUserIds.add(matchesResponse.getId());
        }
        presenceTracker.setChatIds(new ArrayList<>(starredUserIds));
    }

    protected abstract boolean isStarredMeSection();
}
