/*
 * Shared fragment for settings screens that shows the user's balance as drinks or as dollars. Each
 * show method also sets the currency toggle's label to the other unit. Clicks on the toggle go to
 * the presenter that the subclass supplies, and that presenter decides which show method to call.
 * The more-options click opens the settings tab only when the network is connected and otherwise
 * calls refresh. The view fields are assigned by BaseSettingsFragment_ViewBinding.
 */
package com.melnevia.screens.settings.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.settings.web.SettingsTabFragment;
import com.melnevia.util.NetworkUtils;
import com.melnevia.view.MelneviaProgress;

import java.util.Objects;

public abstract class BaseSettingsFragment extends ButterKnifeFragment implements BaseSettingsContract.SettingsView {

	@BindView(R.id.settings_drink_amount)
	TextView mDrinkAmountTextView;
	@BindView(R.id.settings_display_currency)
	TextView mDisplayCurrencyTextView;
	@BindView(R.id.progress_bar)
	MelneviaProgress mProgressBar;

	@Override
	public void showDollarAmount( float amount ) {
		// The singular string is used only when the amount equals exactly 1, so 1.0 picks
		// R.string.dollar while 0.5 or 2 pick R.string.dollars.
		String dollars = getString( amount == 1 ? R.string.dollar : R.string.dollars );

		mDrinkAmountTextView.setText( String.format( "%.2f", amount ) + " " + dollars );
		// The toggle offers the opposite unit: while dollars are shown, its label offers drinks.
		mDisplayCurrencyTextView.setText( R.string.settings_display_drinks );
	}

	/**
	 * Subclasses supply the presenter, and the toggle click handler forwards to it.
	 */
	protected abstract BaseSettingsContract.SettingsPresenter getPresenter();

	@Override
	public void setActive( boolean active ) {
		mProgressBar.setVisibility( active ? View.VISIBLE : View.GONE );
	}

	/**
	 * Replaces the content of fragment_container and adds the change to the back stack so Back
	 * returns here; commitAllowingStateLoss lets the commit go through even after the fragment's
	 * state has been saved.
	 */
	protected void openSettingsTab() {
		getFragmentManager()
			.beginTransaction()
			.replace( R.id.fragment_container,
				SettingsTabFragment.newInstance(),
				null )
			.addToBackStack( null )
			.commitAllowingStateLoss();
	}

	@OnClick( R.id.settings_display_currency )
	void onDisplayCurrencyClicked() {
		getPresenter().toggleDisplayCurrency();
	}

	@OnClick( R.id.settings_view_more_options )
	void onOpenSettings() {
		// When offline, refresh is called instead of navigating.
		if ( !NetworkUtils.isNetworkConnected() ) {
			refresh();
			return;
		}

		//Open Settings Tab, only if network Available
		Objects.requireNonNull( getActivity() );
		( (BaseActivity) getActivity() )
			.replaceFragment(
				SettingsTabFragment.newInstanceWithTab( 1 ),
				true,
				R.id.fragment_container,
				null );
	}

	@Override
	public void showDrinkAmount( float amount ) {
		String drinks = getString( amount == 1 ? R.string.drink : R.string.drinks );

		mDrinkAmountTextView.setText( String.format( "%.2f", amount ) + " " + drinks );
		mDisplayCurrencyTextView.setText( R.string.settings_display_dollars );
	}
}
