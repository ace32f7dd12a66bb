/*
 * Pairs the invite screen's view and presenter: the fragment implements FriendLinkView and
 * forwards taps to FriendLinkPresenter, which pushes the code, the copied toast or a share intent
 * back.
 */
package com.melnevia.screens.settings.web.settings.earn_drinks;

import android.content.Intent;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.presenter.lifecycle.Refreshable;

public interface FriendLinkContract {


	interface FriendLinkView extends Refreshable {

		void showCopiedMessage();

		void openIntent(Intent sendIntent);

		void showInviteCode(String code);
	}

	interface FriendLinkPresenter extends DisposablePresenter {

		void loadInviteLink();

		void sendInvite();

		void copyInviteCode();
	}


}
