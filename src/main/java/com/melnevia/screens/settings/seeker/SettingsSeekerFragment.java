/*
 * Settings screen for a user's saved credit cards, built on BaseSettingsFragment's balance
 * display. On every resume it asks the injected presenter for settings and cards. showCards fills
 * a spinner, and the spinner's selection sets selectedCard, which the edit, delete and
 * make-default buttons act on. Each action handler first checks the network and calls refresh when
 * offline. The launch type in the arguments can start one action straight from onCreate, and the
 * presenter's subscriptions are cleared in onDestroyView.
 */
package com.melnevia.screens.settings.seeker;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.payment.card.AddEditCreditCardActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.screens.settings.base.BaseSettingsContract;
import com.melnevia.screens.settings.base.BaseSettingsFragment;
import com.melnevia.util.NetworkUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsSeekerFragment extends BaseSettingsFragment implements SettingsSeekerContract.SettingsSeekerView {

	/**
	 * Bundle key for the CardLaunchType that newInstance stores and onCreate reads.
	 */
	private static final String LAUNCH_TYPE_KEY = "ARG_LAUNCH_TYPE";

	/**
	 * Assigned by AndroidSupportInjection in onAttach, so it is null before then.
	 */
	@Inject
	SettingsSeekerContract.SettingsSeekerPresenter presenter;
	@BindView(R.id.settings_edit_card)
	TextView mEditCardButton;
	@BindView(R.id.settings_delete_card)
	TextView mDeleteCardButton;
	@BindView(R.id.settings_make_default_card)
	TextView mMakeCardDefaultButton;
	@BindView(R.id.settings_cards_spinner)
	Spinner mCardsSpinner;
	/**
	 * The card picked in the spinner; it stays null until the spinner reports a selection, which
	 * is why the edit, delete and make-default handlers check it.
	 */
	private CreditCard selectedCard;

	private void deleteSelectedCard() {
		presenter.deleteCard( selectedCard );
	}

	/**
	 * Use this factory instead of the constructor, because onCreate reads the launch type from the
	 * arguments it sets.
	 */
	public static SettingsSeekerFragment newInstance( SettingsSeekerContract.CardLaunchType type ) {
		Bundle args = new Bundle();
		args.putSerializable( LAUNCH_TYPE_KEY, type );

		SettingsSeekerFragment fragment = new SettingsSeekerFragment();
		fragment.setArguments( args );

		return fragment;
	}

	@Override
	protected int getLayoutResId() { return R.layout.fragment_settings_seeker; }

	@Override
	protected BaseSettingsContract.SettingsPresenter getPresenter() { return presenter; }

	/**
	 * With no cards, the spinner shows a single placeholder row and all four card controls are
	 * disabled.
	 */
	private void showNoCards() {
		mCardsSpinner.setEnabled( false );
		mEditCardButton.setEnabled( false );
		mDeleteCardButton.setEnabled( false );
		mMakeCardDefaultButton.setEnabled( false );

		List<String> items = new ArrayList<>();
		items.add( getString( R.string.settings_you_have_no_cards ) );
		ArrayAdapter<String> adapter =
			new ArrayAdapter<>( getActivity(), R.layout.credit_card_spinner_item, items );
		mCardsSpinner.setAdapter( adapter );
	}

	private void updateMakeDefaultButton() {
		// Animates the button's parent so the change to the enabled state and text is shown as a
		// transition.
		TransitionManager.beginDelayedTransition( (ViewGroup) mMakeCardDefaultButton.getParent() );
		// A card that is already the default cannot be made default again, so the button is
		// disabled and labelled settings_is_default.
		mMakeCardDefaultButton.setEnabled( !selectedCard.isDefaultCard() );
		mMakeCardDefaultButton.setText(
			selectedCard.isDefaultCard()
			? R.string.settings_is_default
			: R.string.settings_make_default );
	}

	@OnClick( R.id.settings_make_default_card )
	void oMakeDefaultClicked() {
		if ( !NetworkUtils.isNetworkConnected() ) {
			refresh();
			return;
		}

		// Does nothing when no card is selected or when the selected card is already the default.
		if ( selectedCard == null || selectedCard.isDefaultCard() ) { return; }
		presenter.makeDefaultCard( selectedCard );
	}

	//Ui Interactions
	@OnClick( R.id.settings_add_card )
	void onAddNewCardClicked() {
		if ( !NetworkUtils.isNetworkConnected() ) {
			refresh();
			return;
		}

		AddEditCreditCardActivity.launchWithRefillType( getActivity(), "at_will_refill_settings" );
	}

	@Override
	public void showCards( List<CreditCard> cards ) {
		// A null list and an empty list both lead to the placeholder state.
		if ( cards == null || cards.isEmpty() ) {
			showNoCards();
			return;
		}

		mEditCardButton.setEnabled( true );
		mDeleteCardButton.setEnabled( true );
		mMakeCardDefaultButton.setEnabled( true );
		mCardsSpinner.setEnabled( true );

		List<String> items = new ArrayList<>( cards.size() );
		for ( CreditCard card : cards ) {
			String item = getString(
				R.string.credit_card_item_pattern,
				card.getCardType(),
				card.getLast4Digits(),
				card.getExpMonth(),
				card.getExpYear() );

			// Capitalises only the first character of the formatted entry, so a string starting
			// with "visa" becomes one starting with "Visa".
			items.add( item.substring( 0, 1 ).toUpperCase() + item.substring( 1 ) );
		}

		ArrayAdapter<String> adapter =
			new ArrayAdapter<>( getActivity(), R.layout.credit_card_spinner_item, items );
		adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
		mCardsSpinner.setAdapter( adapter );
		// The listener keeps this cards list, so a spinner position maps to the same index in the
		// list as sorted by the presenter.
		mCardsSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(
				AdapterView<?> parent, View view, int position, long id ) {
				selectedCard = cards.get( position );
				updateMakeDefaultButton();
			}

			@Override
			public void onNothingSelected( AdapterView<?> parent ) {
			}
		} );
	}

	@Override
	public void onAttach( Context context ) {
		super.onAttach( context );
		// Fills the presenter field, which must be set before onCreate and onResume use the
		// presenter.
		AndroidSupportInjection.inject( this );
	}

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// The arguments must come from newInstance so that the launch-type key is present.
		SettingsSeekerContract.CardLaunchType type =
			(SettingsSeekerContract.CardLaunchType) getArguments().get( LAUNCH_TYPE_KEY );

		// ADD_CC and THE_BAR call the click handlers directly, so they also check the network and
		// may call refresh instead; DEFAULT starts nothing.
		switch ( type ) {
			case AVAILABILITY: {
				openSettingsTab();
				break;
			}
			case ADD_CC: {
				onAddNewCardClicked();
				break;
			}
			case THE_BAR: {
				onRefillClicked();
				break;
			}
		}
	}

	@OnClick( R.id.settings_delete_card )
	void onDeleteCardClicked() {
		if ( !NetworkUtils.isNetworkConnected() ) {
			refresh();
			return;
		}

		if ( selectedCard == null ) { return; }

		// The card is deleted only after the dialog's action is confirmed, through
		// deleteSelectedCard, which uses the card selected at that moment.
		InfoDialog
			.newInstanceWithActions(
				getString( R.string.settings_delete ),
				getString( R.string.settings_delete_confirmation ),
				getString( R.string.settings_delete ),
				getString( R.string.cancel ) )
			.setActionListener( this::deleteSelectedCard ).show( getChildFragmentManager(), null );
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the presenter's subscriptions together with the view so that no result arrives
		// after the views are unbound; onResume starts new ones.
		presenter.dispose();
	}

	@OnClick( R.id.settings_edit_card )
	void onEditCardClicked() {
		if ( !NetworkUtils.isNetworkConnected() ) {
			refresh();
			return;
		}

		if ( selectedCard == null ) { return; }

		AddEditCreditCardActivity.launchWithCard( getActivity(), selectedCard );
	}

	@OnClick( R.id.settings_refill )
	void onRefillClicked() {
		if ( !NetworkUtils.isNetworkConnected() ) {
			refresh();
			return;
		}

		RefillActivity.start( getActivity(), "at_will_refill_settings" );
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both loads run again on every resume, so returning from the add, edit or refill
		// activities shows the latest balance and cards.
		presenter.getSettings();
		presenter.loadCards();
	}
}
