/*
 * Shows the leaderboard in a RecyclerView. The presenter is created in onCreate and asked to load
 * ranks in onViewCreated, and its result comes back through showRanks. Tapping a rank leaves the
 * screen and posts that user on the default EventBus. The presenter is released in onDestroy so a
 * late result stops reaching the view.
 */
package com.melnevia.screens.promotion.leaderboard;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.event.PurchaseEvent;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LeaderBoardFragment extends ButterKnifeFragment implements LeaderBoardContract.View2 {

    @BindView(R.id.leaderboard_recycler_view) RecyclerView mLeaderBoardRecyclerView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.progress_bar) MelneviaProgress mMelneviaProgressBar;


    /**
     * Created in onCreate, before onViewCreated calls loadRanks, so it is non-null whenever the
     * views exist.
     */
    private LeaderBoardContract.Presenter presenter;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_promote_select_rank;
    }

    /**
     * Adapter tap callback: leaves the screen, then posts the chosen user as a
     * PurchaseCompletedEvent and logs a change_rank analytics event.
     */
    private void onRankSelected(Leaderboard.LeaderboardUser userRank) {
        popBackStackIfVisible();

        EventBus.getDefault().post(new PurchaseEvent.PurchaseCompletedEvent(userRank));
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "change_rank");
    }

    public static LeaderBoardFragment newInstance() {
        final Bundle args = new Bundle();
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.promote_back_btn) void onBackClicked() {
        // getFragmentManager returns null once the fragment is detached, so the click is ignored
        // then.
        if (getFragmentManager() == null) {
            return;
        }

        getFragmentManager().popBackStack();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = new LeaderBoardPresenter(this);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mLeaderBoardRecyclerView.setLayoutManager(layoutManager);
        mLeaderBoardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Skips the update once the fragment is no longer added to its activity.
                if (!isAdded()) return;

                // View elevation needs API 21. canScrollVertically(-1) is true while content sits
                // above the viewport, so the elevation is 8 after scrolling down a row and 0 back
                // at the top.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mToolbar.setElevation(mLeaderBoardRecyclerView.canScrollVertically(-1) ? 8 : 0);
                }
            }
        });

        // Loading starts here rather than in onCreate so the RecyclerView exists when results
        // arrive.
        this.presenter.loadRanks();

        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "view_leaderboard");
    }

    @Override public void setActive(boolean active) {
        mMelneviaProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRanks(long currentUserId, List<Leaderboard.LeaderboardUser> leaderboardUsers) {
        // Each call installs a new adapter that replaces any earlier one, so a repeated load
        // rebuilds the whole list.
        SelectRankAdapter adapter = new SelectRankAdapter(getActivity(), currentUserId, leaderboardUsers);
        adapter.setOnRankClickListener(this::onRankSelected);

        mLeaderBoardRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Clears the presenter's subscriptions before teardown so a result that arrives later
        // cannot call showRanks.
        presenter.onDestroy();
        super.onDestroy();
    }
}
