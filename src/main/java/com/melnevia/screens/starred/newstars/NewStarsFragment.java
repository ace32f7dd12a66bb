/*
 * Screen that hosts the new-stars list. It implements the presenter's view contract, switches
 * between the list, an empty view and an offline label, and forwards profile and chat navigation.
 * Dependencies are injected in onAttach. Each onResume registers both presenters on their buses
 * and asks for stars, and onPause unregisters them, so events are handled only while the screen is
 * resumed. showStars builds a new NewStarsAdapter for each result.
 */
package com.melnevia.screens.starred.newstars;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.model.Starrer;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.base.BaseFragment;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.starred.tabs.StarredTabsFragment;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.util.LogUtils;
import com.melnevia.view.MelneviaProgress;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class NewStarsFragment extends ButterKnifeFragment implements NewStarsContract.View,
        SearchResultContract.SearchResultViewContract {

    @Inject NewStarsContract.Presenter presenter;
    @Inject SearchResultContract.SearchResultPresenterContract profilePresenter;

    @BindView(R.id.new_stars_list) RecyclerView mNewStarsList;
    @BindView(R.id.new_stars_empty) View mEmptyView;
    @BindView(R.id.offline_label) TextView mOfflineLabel;
    @BindView(R.id.progress_bar) MelneviaProgress mProgressBar;

    private NewStarsAdapter adapter;

    public static NewStarsFragment newInstance() {
        return new NewStarsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_stars;
    }

    @Override
    public void setActive(boolean isActive) {
        // May be called when no view is bound, in which case it does nothing.
        if (mProgressBar == null) return;
        mProgressBar.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStars(List<NewStar> stars) {
        mOfflineLabel.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mNewStarsList.setVisibility(View.VISIBLE);
        // A fresh adapter each time replaces the old one, together with any removals made in it.
        adapter = new NewStarsAdapter(stars);
        mNewStarsList.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        mNewStarsList.setVisibility(View.GONE);
        mOfflineLabel.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Both buttons require the parent fragment to be a StarredTabsFragment; otherwise the cast
     * fails.
     */
    @OnClick({R.id.starred_me_btn, R.id.starred_by_me_btn})
    void onBtnClicked(View view) {
        switch (view.getId()) {
            case R.id.starred_me_btn:
                ((StarredTabsFragment) getParentFragment()).showMeTab();
                break;
            case R.id.starred_by_me_btn:
                ((StarredTabsFragment) getParentFragment()).showStarredByMeTab();
                break;
        }
    }

    @Override
    public void openProfile(Starrer starrer) {
        profilePresenter.openUserProfile(starrer.getId(), starrer.getSlug());
    }

    @Override
    public void showUserProfile(long userId, String slug) {
        UserProfileActivity.start(getContext(), userId, slug);
    }

    @Override
    public void removeStar(StarredResponse s) {
        // Before the first showStars there is no adapter, so the update is dropped.
        if (adapter == null) return;
        // Sets the matching row's starred flag from s; the row stays in the list.
        adapter.updateStarred(s.getUserId(), s.isStarred());
    }

    @Override
    public void refresh() {
        ((BaseFragment) getParentFragment()).refresh();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so the presenters are set before any lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed together with the view, after onPause has already unregistered the buses.
        presenter.dispose();
    }

    @Override
    public void onPause() {
        presenter.unregisterBus();
        profilePresenter.unregister();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerBus();
        profilePresenter.register();
        // Stars are reloaded on every resume in addition to the load in onViewCreated, so the
        // first display requests them twice.
        presenter.loadStars();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mNewStarsList.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.loadStars();
    }

    @Override
    public void reset() {
        // Only shows the label; the list and the empty view keep their current visibility.
        mOfflineLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMessages(String slug) {
        if (slug == null) {
            // A null slug is only logged; the chat is still started with it.
            LogUtils.logInfo(NewStarsFragment.class, "User slug is null in NewStarsFragment");
        }
        SingleChatActivity.startWithChatId(getContext(), slug);
    }

}
