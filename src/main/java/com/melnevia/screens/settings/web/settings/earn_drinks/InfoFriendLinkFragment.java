/*
 * Shows a static info screen for the invite feature, opened from the description link on
 * FriendLinkFragment. It only sets the toolbar title and pops itself off the back stack when the
 * toolbar back button is tapped.
 */
package com.melnevia.screens.settings.web.settings.earn_drinks;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;

public class InfoFriendLinkFragment extends ButterKnifeFragment {

	@BindView(R.id.toolbar_text)
	TextView mToolbarText;

	public static InfoFriendLinkFragment newInstance() {
		return new InfoFriendLinkFragment();
	}

	@OnClick(R.id.toolbar_back_btn) void onBackClicked() {
		getFragmentManager().popBackStack();
	}

	@Override protected int getLayoutResId() {
		return R.layout.fragment_friend_link_info;
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mToolbarText.setText(R.string.settings_earn_drinks_invite);
	}
}
