/*
 * Shows searched users as a swipeable card stack and turns swipes or the star and skip buttons
 * into star and skip calls on the injected presenter. The presenter sends results back through
 * showUsers, showNoResults, showNetworkError and setActive, which switch visibility between the
 * card container, empty view, progress bar and offline label. Stack callbacks arrive in order
 * start, progress, end: onSwipeStart captures the top card, and the later callbacks go to that
 * same card. Setup is spread over the lifecycle: injection in onAttach, adapter and animation in
 * onCreate, stack wiring in onViewCreated, and the presenter's bus registered only between
 * onResume and onPause.
 */
package com.melnevia.screens.search.view.card;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.event.SearchEvent;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.promotion.PromoteActivity;
import com.melnevia.screens.search.view.BaseSearchFragment;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.Interpolators;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.SoftInputModeController;
import com.melnevia.util.TextHelper;
import com.melnevia.view.chat.DismissibleNotificationView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import java.util.List;

import link.fls.swipestack.SwipeStack;
import link.fls.swipestack.SwipeHelper;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class SearchCardFragment extends BaseSearchFragment implements SwipeStack.SwipeStackListener, SwipeStack.SwipeProgressListener,
        SwipeHelper.OnTapListener {

    /**
     * Damping and stiffness handed to the DampedCosineInterpolator that onCreate puts on the
     * button bounce animation.
     */
    private static final int BOUNCE_STIFFNESS = 20;
    private static final double BOUNCE_DAMPING = 0.2D;
    /**
     * Returned as the screen name by getSearchScreenName.
     */
    public static String TAG2 = SearchCardFragment.class.getSimpleName();
    @Inject
    SearchContract.SearchPresenter mPresenter;
    @BindView(R.id.swipeCardStack)
    SwipeStack mSwipeStack;
    @BindView(R.id.search_container)
    ViewGroup mSearchContainer;
    @BindView(R.id.offline_label)
    View mOfflineLabel;
    @BindView(R.id.promote_notification)
    DismissibleNotificationView mPromoteNotificationView;
    @BindView(R.id.search_star_btn)
    View mStarButton;
    @BindView(R.id.search_skip_btn)
    View mSkipButton;
    /**
     * Created in onCreate rather than with the view, so its users outlive a view rebuild;
     * onViewCreated only loads when it is empty.
     */
    private SearchCardAdapter mAdapter;
    /**
     * Set only in onSwipeStart from the stack's top view. onSwipeEnd and onSwipeProgress log and do nothing while it is still
     * null.
     */
    private SearchUserCardView mUserCardTopView;
    /**
     * Created in onAttach and used again in onDetach to put back the soft input mode it replaced.
     */
    private SoftInputModeController mLifecycleHelper;
    private Animation mBounceAnimation;

    /**
     * Only "see_matches_search" is read in this class, by loadUsers and reloadUsers.
     */
    public static SearchCardFragment newInstance(boolean seeMatches, boolean skipIncompleteProfile) {
        Bundle args = new Bundle();
        args.putBoolean("see_matches_search", seeMatches);
        args.putBoolean("skip_in_complete_profile", skipIncompleteProfile);
        SearchCardFragment searchFragment = new SearchCardFragment();
        searchFragment.setArguments(args);
        return searchFragment;
    }

    /**
     * Always asks for page 1; with no arguments bundle it returns without any request.
     */
    private void loadUsers() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        boolean seeMatches = arguments.getBoolean("see_matches_search");
        mPresenter.loadPage(seeMatches, 1, true);
    }

    @Override
    public void showUsers(List<SearchedUser> users, boolean noMoreItems) {
        if (!isAdded()) {
            return;
        }
        // An element-wise equal list returns before setUsers and mSwipeStack.resetStack(), which leaves the
        // stack and button state untouched.
        if (users.equals(mAdapter.getUsers())) {
            return;
        }
        // The stack is rebuilt from the new adapter list, and both buttons are re-enabled because
        // a click may have left them disabled.
        mSearchContainer.setVisibility(View.VISIBLE);
        getEmptyView().setVisibility(View.GONE);
        mAdapter.setUsers(users);
        mSwipeStack.resetStack();
        mStarButton.setEnabled(true);
        mSkipButton.setEnabled(true);
    }

    @Override
    public void showStarredUsers(List<SearchedUser> users) {

    }

    @Override
    public void resetScroll() {
        // Only empties the adapter; view visibility is left as it was.
        mAdapter.clear();
    }


    @Override
    public void showNoResults() {
        if (!isAdded()) {
            return;
        }
        mAdapter.clear();
        showOnlyView(getEmptyView());
    }

    /**
     * Sends the same page-1 request as loadUsers, for callers outside this class.
     */
    public void reloadUsers() {
        Bundle arguments = getArguments();
        boolean seeMatches = arguments.getBoolean("see_matches_search");
        mPresenter.loadPage(seeMatches, 1, true);
    }


    @Override
    public void showNetworkError() {
        if (!isAdded()) {
            return;
        }
        showOnlyView(mOfflineLabel);
    }

    @Override
    public void setActive(boolean isActive) {
        if (getProgressBar() == null) {
            return;
        }

        getProgressBar().setVisibility(isActive ? View.VISIBLE : View.GONE);
        if (isActive && mAdapter.getCount() == 0) {
            mSearchContainer.setVisibility(View.GONE);
            getEmptyView().setVisibility(View.GONE);
            mOfflineLabel.setVisibility(View.GONE);
        } else if (mAdapter.getCount() > 0) {
            mSearchContainer.setVisibility(View.VISIBLE);
        } else {
            getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all four views first, then shows the one passed in, which is itself one of those four;
     * if the order were reversed, the given view would be hidden again.
     */
    private void showOnlyView(View view) {
        mSearchContainer.setVisibility(View.GONE);
        getEmptyView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.GONE);
        mOfflineLabel.setVisibility(View.GONE);

        view.setVisibility(View.VISIBLE);
    }

    @Override
    public String getSearchScreenName() {
        return TAG2;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_card_view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);

        mLifecycleHelper = new SoftInputModeController(this);
        mLifecycleHelper.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new SearchCardAdapter();
        mBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        mBounceAnimation.setInterpolator(new Interpolators.DampedCosineInterpolator(BOUNCE_DAMPING, BOUNCE_STIFFNESS));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The listener registrations are cleared again in onDestroyView.
        mSwipeStack.setListener(this);
        mSwipeStack.setSwipeProgressListener(this);
        mSwipeStack.setAdapter(mAdapter);
        mSwipeStack.setOnTapListener(this);

        // Skips the request when the adapter still holds cards from an earlier view of this
        // fragment.
        if (mAdapter.getCount() <= 0) {
            loadUsers();
        }

        // Promotions arrive later through showPromotion.
        mPresenter.observePromotions();
    }

    @Override
    public void onSwipeEnd(int position) {
        if (mUserCardTopView == null) {
            Timber.w("mUserCardTopView null!");
            return;
        }
        mUserCardTopView.onSwipeEnd(position);
        mStarButton.setEnabled(true);
        mSkipButton.setEnabled(true);
    }

    @Override
    public void onTap(float x, float y) {
        SearchUserCardView searchUserCardView = (SearchUserCardView) mSwipeStack.getTopView();
        searchUserCardView.onTap(x, y);
    }

    @Override
    public void onSwipeProgress(int position, float progress) {
        if (mUserCardTopView == null) {
            Timber.w("mUserCardTopView null!");
            return;
        }
        mUserCardTopView.onSwipeProgress(position, progress);
    }

    @Override
    public void onSwipeStart(int position) {
        // The card captured here is used by onSwipeEnd and onSwipeProgress until the next
        // onSwipeStart replaces it.
        mUserCardTopView = (SearchUserCardView) mSwipeStack.getTopView();
        if (mUserCardTopView == null) {
            Timber.w("mUserCardTopView null!");
            return;
        }
        mUserCardTopView.onSwipeStart(position);
    }

    @Override
    public void onViewSwipedToLeft(int position) {
        if (!NetworkUtils.isNetworkConnected()) {
            loadUsers();
            refresh();

            return;
        }

        // A position past the adapter's end is dropped, e.g. 3 swiped positions on a 3-item
        // adapter.
        if (mAdapter.getCount() <= position) {
            return;
        }
        // Preloading comes before the presenter call, so images for later cards start loading
        // while the skip is sent.
        preloadPhotos(position);
        SearchedUser searchedUser = mAdapter.getItem(position);
        mPresenter.skipUser(searchedUser);
        mStarButton.setEnabled(true);
        mSkipButton.setEnabled(true);
    }

    @Override
    public void onViewSwipedToRight(int position) {
        // Same flow as onViewSwipedToLeft, except the user is starred instead of skipped.
        if (!NetworkUtils.isNetworkConnected()) {
            loadUsers();
            refresh();

            return;
        }

        if (mAdapter.getCount() <= position) {
            return;
        }
        preloadPhotos(position);
        SearchedUser searchedUser = mAdapter.getItem(position);
        mPresenter.starUser(searchedUser);
        mStarButton.setEnabled(true);
        mSkipButton.setEnabled(true);
    }

    // Preloads the photos of the card five positions ahead of the swiped one
    private void preloadPhotos(int position) {
        // Example: swiping position 2 preloads position 7, which needs an adapter with at least 8
        // users; otherwise nothing is loaded.
        int preloadPosition = position + 5;
        if (getActivity() == null) {
            Timber.w("Preload impossible, Fragment not attached to activity.");
            return;
        }
        if (preloadPosition >= mAdapter.getCount()) {
            return;
        }
        SearchedUser searchedUser = mAdapter.getItem(preloadPosition);
        // Users without photo URLs are skipped; each URL is handed to the presenter on its own.
        if (searchedUser != null && searchedUser.getProfilePhotoUrls() != null) {
            for (String photo : searchedUser.getProfilePhotoUrls()) {
                mPresenter.preloadImage(photo);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    @Override
    public void onDestroyView() {
        mPresenter.resetFilters();
        mSwipeStack.setListener(null);
        mSwipeStack.setSwipeProgressListener(null);
        mSwipeStack.setOnTapListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Puts back the input mode that onAttach replaced.
        mLifecycleHelper.restoreSoftInputMode();
        super.onDetach();
    }

    private void dismissPromotion() {
        // The preference is stored before the presenter hides the banner.
        AppPrefs.putBoolean(getActivity(), "PREF_USER_HIDE_PROMOTION_NOTIFICATION", true);
        mPresenter.hidePromotion();
    }

    @Override
    public void showPromotion() {
        if (!isAdded()) {
            return;
        }
        if (mPromoteNotificationView != null) {
            mPromoteNotificationView.setVisibility(View.VISIBLE);
            mPromoteNotificationView.setNotificationText(TextHelper.fromHtml(getString(R.string.promotion_notification_text)));
            mPromoteNotificationView.setOnDismissListener(SearchCardFragment.this::dismissPromotion);
        }
    }

    @OnClick(R.id.promote_notification)
    void onPromotionClicked() {
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
            return;
        }
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "promote_browser_click");
        PromoteActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        // The bus is registered only while resumed and unregistered in onPause.
        super.onResume();
        mPresenter.registerBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unregisterBus();
    }

    @OnClick(R.id.search_star_btn)
    void onStarClicked(View view) {
        // Stays disabled until a swipe, a swipe end or showUsers enables it again.
        mStarButton.setEnabled(false);
        view.startAnimation(mBounceAnimation);

        mSwipeStack.swipeTopViewToRight();
    }

    @OnClick(R.id.search_skip_btn)
    void onSkipClicked(View view) {
        mSkipButton.setEnabled(false);
        view.startAnimation(mBounceAnimation);

        mSwipeStack.swipeTopViewToLeft();
    }

    @OnClick(R.id.view_mode_btn)
    void onViewModeChanged() {
        EventBus.getDefault().post(new SearchEvent.SwitchSearchViewEvent(1));
    }
}
