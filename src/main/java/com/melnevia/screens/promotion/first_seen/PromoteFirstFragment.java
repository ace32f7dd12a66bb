/*
 * Shows the promotion intro screen with the user's rank, which the presenter loads once the view
 * exists. The back button hands off to the activity's back handling. When online, the promote
 * button posts a PurchaseCancelledEvent, which PromoteActivity answers by opening the leaderboard.
 */
package com.melnevia.screens.promotion.first_seen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.event.PurchaseEvent;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.NetworkUtils;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.EventBus;

public class PromoteFirstFragment extends ButterKnifeFragment implements PromoteFirstContract.PromoteFirstView {

	@BindView(R.id.promote_first_rank_value)
	TextView mRankTextView;
	@BindView(R.id.progress_bar)
	MelneviaProgress mMelneviaProgress;

	private PromoteFirstContract.PromoteFirstPresenter presenter;

	/**
	 * The arguments bundle is empty because the screen takes no parameters.
	 */
	public static PromoteFirstFragment newInstance() {
		Bundle args = new Bundle();
		PromoteFirstFragment fragment = new PromoteFirstFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_promote_first;
	}

	@Override
	public void setRank(String rank) {
		mRankTextView.setText(rank);
	}

	@Override
	public void setActive(boolean active) {
		mMelneviaProgress.setVisibility(active ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.promote_back_btn)
	void onBackClicked() {
		getActivity().onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate rather than onViewCreated, so one presenter serves every view the
		// fragment creates until onDestroy.
		presenter = new PromoteFirstPresenterImpl(this);
	}

	@OnClick(R.id.promote_first_promote_profile)
	void onPromoteClicked() {
		// An offline tap calls refresh and posts nothing.
		if(!NetworkUtils.isNetworkConnected()) {
			refresh();
			return;
		}
		EventBus.getDefault().post(new PurchaseEvent.PurchaseCancelledEvent());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.loadRank();
	}

	@Override
	public void onDestroy() {
		// Disposes the rank request so that a late result does not reach setRank on a destroyed
		// fragment.
		presenter.onDestroy();
		super.onDestroy();
	}
}
