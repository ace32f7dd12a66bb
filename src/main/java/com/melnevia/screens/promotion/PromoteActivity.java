/*
 * Hosts the promotion flow in one fragment container. On creation it asks a presenter for the
 * user's campaign status, and the presenter answers by calling showFirstScreen or showProfileTabs.
 * Later screen changes come from EventBus events: a PurchaseCancelledEvent opens the leaderboard,
 * a PurchaseCompletedEvent updates or opens the profile tabs with the received user, and a
 * ProfileOpenedEvent starts the welcome screen. The tag "PromoteProfileTabsFragment" links
 * showProfileTabs to the lookup in onOpenPromoteProfile.
 */
package com.melnevia.screens.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.PurchaseEvent;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.promotion.first_seen.PromoteFirstFragment;
import com.melnevia.screens.promotion.leaderboard.LeaderBoardFragment;
import com.melnevia.screens.promotion.tabs.PromoteProfileTabsFragment;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.Subscribe;

public class PromoteActivity extends BaseActivity implements PromoteContract.PromoteView {

	@BindView(R.id.progress_bar)
	MelneviaProgress mMelneviaProgress;

	private PromoteContract.PromotePresenter presenter;

	public static void start(Context context) {
		Intent intent = new Intent(context, PromoteActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void refresh() {
	}

	@Override
	public void showFirstScreen() {
		addFragment(PromoteFirstFragment.newInstance(), R.id.fragment_container);
	}

	@Override
	public void showProfileTabs() {
		replaceFragment(PromoteProfileTabsFragment.newInstance(), false, R.id.fragment_container, "PromoteProfileTabsFragment");
	}

	@Override
	public void setActive(boolean active) {
		mMelneviaProgress.setVisibility(active ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame_loading_fragment);
		// The progress bar must be bound before loadStatus, because the presenter can toggle it
		// through setActive while the status loads.
		ButterKnife.bind(this);
		presenter = new PromotePresenterImpl(this);
		presenter.loadStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the presenter's subscriptions so that a late status result does not call back
		// into this destroyed activity.
		presenter.onDestroy();
	}

	@Subscribe
	public void onLogoutEvent(NavigationEvent.ProfileOpenedEvent event) {
		WelcomeActivity.start(this);
	}

	@Subscribe
	public void onOpenLeaderBoard(PurchaseEvent.PurchaseCancelledEvent event) {
		hideKeyboard();
		// Adds the leaderboard on top with animation. PromoteFirstFragment posts this event when
		// its promote button is tapped while online.
		showFragmentWithAnimation(
				LeaderBoardFragment.newInstance(),
				true,
				true,
				R.id.fragment_container,
				null
		);
	}

	@Subscribe
	public void onOpenPromoteProfile(PurchaseEvent.PurchaseCompletedEvent event) {
		Leaderboard.LeaderboardUser user = event.getReceipt();
		Fragment promoteFragment = getSupportFragmentManager().findFragmentByTag("PromoteProfileTabsFragment");
		// An existing tabs fragment gets the user in place. Otherwise a new one is created with
		// the user, so the received receipt still reaches the tabs.
		if (promoteFragment != null) {
			((PromoteProfileTabsFragment) promoteFragment).updateLeaderBoardUser(user);
		} else {
			replaceFragment(PromoteProfileTabsFragment.newInstanceWithUser(user), false, R.id.fragment_container, "PromoteProfileTabsFragment");
		}
	}
}
