/*
 * Chooses the settings page URL and hands it to the view with cookie headers. refresh does nothing
 * further when offline, marks the view active, and loads the friend link URL at once for a known
 * user who is not a speaker. Otherwise it fetches the current user and appends the promoted
 * profiles flag only when that user has a visible profile and the remote config flag is on.
 * Fetches are tracked in a composite disposable that onDestroy clears, and register and unregister
 * control the EventBus subscription that opens the friend links screen.
 */
package com.melnevia.screens.settings.web.settings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.NavigationEvent;
import com.melnevia.util.ServerUrls;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsPresenterImpl implements SettingsContract.SettingsPresenter {

	private static final String FRIEND_LINK_PATH = "/settings?phone=1&nav=0&friendLink=1";
	private static final String PROMOTED_PROFILES_SUFFIX = "&pp=1";

	/**
	 * Static, so every new presenter overwrites the value for all instances; the fetch pipeline
	 * reads it later.
	 */
	private static boolean promotedProfilesEnabled = false;

	private final CompositeDisposable disposables = new CompositeDisposable();
	private final SettingsContract.SettingsView view;

	SettingsPresenterImpl(final SettingsContract.SettingsView view) {
		this.view = view;
		// activate applies the last fetched remote config values before the flag is read;
		// getBoolean yields false when the key has no value.
		FirebaseRemoteConfig.getInstance().activate();
		promotedProfilesEnabled = FirebaseRemoteConfig.getInstance().getBoolean("promoted_profiles_on_new");
	}

    @Override
    public void start() {

    }

    /**
     * For example, true yields the server URL followed by FRIEND_LINK_PATH and then &pp=1, while
     * false leaves the suffix off.
     */
    private String buildUrl(boolean promotedProfileEnabled) {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(ServerUrls.getServerUrl())
				.append(FRIEND_LINK_PATH);
		if (promotedProfileEnabled) {
			urlBuilder.append(PROMOTED_PROFILES_SUFFIX);
		}

		return urlBuilder.toString();
	}

	/**
	 * An error anywhere in the fetch or the mapping falls back to the view's refresh.
	 */
	private void onLoadError(final Throwable throwable) throws Exception {
		view.refresh();
	}

	private void onUrlReady(final String url) {
		view.loadUrl(url, NetworkUtils.getCookieHeaders());
	}

	@Override
	public void refresh() {
		if (!NetworkUtils.isNetworkConnected()) {
			view.refresh();
			return;
		}

		view.setActive(true);

		final PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();
		// A null user also takes the fetch path below.
		if (currentUser != null && !currentUser.isSpeaker()) {
			onUrlReady(buildUrl(false /*promotedProfilesOn*/));
			return;
		}

		Disposable disposable = ProfileManager.getInstance().fetchCurrentUser()
				.compose(RxTransformers.applySchedulersSingle())
				.map(phrendUser -> phrendUser.isVisibleProfile() && promotedProfilesEnabled)
				.map(this::buildUrl)
				.subscribe(this::onUrlReady, this::onLoadError);

		// Tracked so that onDestroy can cancel it; each call to refresh adds another subscription.
		disposables.add(disposable);
	}

	@Override
	public void register() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void unregister() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		disposables.clear();
    }

	/**
	 * Delivered only between register and unregister, so only while the fragment is resumed.
	 */
	@Subscribe
	public void onFreeDrinksClicked(final NavigationEvent.HomeOpenedEvent event) {
		view.openFriendLinks();
	}
}
