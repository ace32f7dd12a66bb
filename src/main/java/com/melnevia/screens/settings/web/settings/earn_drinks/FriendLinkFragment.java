/*
 * Shows the invite-a-friend screen. It builds a FriendLinkPresenterImpl over a CardSettingsApi in
 * onCreate, asks it to load the invite once the view exists, and forwards taps on the code and the
 * send button to it. The presenter answers through the FriendLinkView methods, which set the code
 * text, show a copied toast or start a share chooser. The description ends in a tappable tail that
 * pushes InfoFriendLinkFragment onto the back stack.
 */
package com.melnevia.screens.settings.web.settings.earn_drinks;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.screens.base.ButterKnifeFragment;

public class FriendLinkFragment extends ButterKnifeFragment implements FriendLinkContract.FriendLinkView {

	@BindString(R.string.settings_earn_drinks_description)
	String mDescriptionText;
	@BindString(R.string.settings_earn_drinks_description_more)
	String mDescriptionMore;
	@BindColor(R.color.colorPrimary)
	int mLinkColor;
	@BindView(R.id.toolbar_text)
	TextView mToolbarTitle;
	@BindView(R.id.free_drink_link_description)
	TextView mDescriptionView;
	@BindView(R.id.free_drink_code)
	TextView mCode;

	private FriendLinkContract.FriendLinkPresenter presenter;

	/**
	 * Joins the two description strings and makes only the second one clickable. For example, with
	 * a 40-character description and a 10-character tail, the span covers offsets 40 to 50.
	 */
	private void setupDescription() {
		SpannableString span = new SpannableString(mDescriptionText + mDescriptionMore);
		ClickableSpan clickableSpan = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				openInfoScreen();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Draws the link in the primary color and removes the default underline.
				ds.setColor(mLinkColor);
				ds.setUnderlineText(false);
			}
		};
		span.setSpan(clickableSpan, mDescriptionText.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mDescriptionView.setText(span);
		// Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
		mDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@OnClick(R.id.toolbar_back_btn) void onBackClicked() {
		getFragmentManager().popBackStack();
	}

	@OnClick(R.id.free_drink_code) void onCodeClicked() {
		presenter.copyInviteCode();
	}

	public static FriendLinkFragment newInstance() {
		return new FriendLinkFragment();
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is created once per fragment instance, so its cached invite outlives view
		// recreation when the user comes back from the info screen.
		CardSettingsApi repository = PlainApiClient.getInstance().create(CardSettingsApi.class);
		presenter = new FriendLinkPresenterImpl(this, repository);
	}

	@Override public void onDestroyView() {
		// Clears pending requests before the views are unbound, so a late response does not reach
		// them. The presenter itself is kept and reused if the view is created again.
		presenter.dispose();
		super.onDestroyView();
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mToolbarTitle.setText(R.string.settings_earn_drinks_invite);
		setupDescription();
		// Runs after setupDescription. If an invite was already loaded, the presenter shows its
		// code without a new request.
		presenter.loadInviteLink();
	}

	@OnClick(R.id.free_drink_send_btn) void onSendInviteClicked() {
		presenter.sendInvite();
	}

	@Override protected int getLayoutResId() {
		return R.layout.fragment_friend_link;
	}

	@Override public void showCopiedMessage() {
		Toast.makeText(getContext(), getString(R.string.option_copied), Toast.LENGTH_SHORT).show();
	}

	@Override public void openIntent(Intent intent) {
		startActivity(intent);
	}

	@Override public void showInviteCode(String code) {
		mCode.setText(code);
	}

	private void openInfoScreen() {
		// Replaces the container with the info screen and adds the transaction to the back stack,
		// so going back returns to this screen.
		getFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
				.replace(R.id.fragment_container, InfoFriendLinkFragment.newInstance())
				.addToBackStack(null)
				.commit();
	}
}
