/*
 * Loads the user's invite link from CardSettingsApi once, caches it in invite, and serves the
 * code, share and copy actions from that cache. Requests go through the shared scheduler and error
 * transformers and are tracked in a CompositeDisposable that dispose clears. Share and copy do
 * nothing until the invite has arrived.
 */
package com.melnevia.screens.settings.web.settings.earn_drinks;

import android.content.Context;
import android.content.Intent;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.screens.settings.web.settings.earn_drinks.e.InviteLink;
import com.melnevia.util.SystemUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class FriendLinkPresenterImpl implements FriendLinkContract.FriendLinkPresenter {

	private final Context context;
	private final FriendLinkContract.FriendLinkView view;
	private final CardSettingsApi repository;
	private final CompositeDisposable disposables;
	private InviteLink invite;

	FriendLinkPresenterImpl(FriendLinkContract.FriendLinkView view, CardSettingsApi repository) {
		this.view = view;
		this.repository = repository;
		disposables = new CompositeDisposable();
		// Strings and the clipboard use the application context, so the presenter holds no
		// reference to the fragment's context.
		context = MelneviaApplication.getInstance().getApplicationContext();
	}

	@Override public void loadInviteLink() {
		// A cached invite is reused, so creating the view again does not fetch it again.
		if (invite != null) {
			view.showInviteCode(invite.getCode());
			return;
		}
		Disposable disposable = repository.getTellAFriend()
				.compose(RxTransformers.applySchedulersSingle())
				.compose(RxTransformers.handleErrorsSingle(view))
				.subscribe(this::onInviteLoaded, Throwable::printStackTrace);
		disposables.add(disposable);
	}

	private void onInviteLoaded(InviteLink invite) throws Exception {
		this.invite = invite;
		view.showInviteCode(invite.getCode());
	}

	@Override public void dispose() {
		disposables.clear();
	}

	@Override public void start() {

	}

	@Override
	public void sendInvite() {
		if (invite == null) {
			return;
		}
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The share text is a formatted string with the invite URL inserted into it.
		sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.settings_earn_drinks_invite_text, invite.getUrl()));
		sendIntent.setType("text/plain");
		// Wraps the send intent in a chooser, so the user picks the app to share with.
		view.openIntent(Intent.createChooser(sendIntent, context.getResources().getText(
				R.string.settings_earn_drinks_send_invites)));
	}

	@Override
	public void copyInviteCode() {
		if (invite == null) {
			return;
		}
		// Copies the invite URL, while the tapped view shows the code.
		SystemUtils.copyToClipboard("melnevia link", invite.getUrl(), context);
		view.showCopiedMessage();
	}
}
