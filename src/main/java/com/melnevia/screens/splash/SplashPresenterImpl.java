/*
 * Decides where the app goes after launch. The constructor starts loadStartupData at once.
 * Logged-out users go to welcome after a three-second timer, and logged-in users without a network
 * go to main after the same timer. Otherwise the timer, a remote user fetch and a photo
 * availability check are zipped, so routing waits for all three; routeAfterLogin then sends the
 * user to the first missing sign-up step or to main. Between register and unregister, the
 * presenter also listens on EventBus for profile errors and for a profile-opened event that logs
 * the user out.
 */
package com.melnevia.screens.splash;

import android.content.Context;

import com.melnevia.MelneviaApplication;
import com.melnevia.analytics.appsflyer.AppsFlyerIdRepository;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.event.Event;
import com.melnevia.event.NavigationEvent;
import com.melnevia.api.response.UrlsResponse;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.LogUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.ServerUrls;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

public class SplashPresenterImpl implements SplashContract.SplashPresenter {

	/**
	 * The minimum time the splash stays visible; every startup route waits for this timer.
	 */
	private static final long SPLASH_DELAY_SECONDS = 3;
	private final SplashContract.SplashView view;
	private final CompositeDisposable disposables;

	SplashPresenterImpl(SplashContract.SplashView view) {
		this.view = view;
		disposables = new CompositeDisposable();
		// Loading starts in the constructor, so it runs before the activity has registered this
		// presenter on the bus in onResume.
		loadStartupData();
	}

	/**
	 * Saves the fetched user, then checks the steps in order: personal info, verified phone, then
	 * photo. For example, a user with a blank profile and no verified phone sees only the personal
	 * info step.
	 */
	private void routeAfterLogin(PhrendUser phrendUser, UrlsResponse photoResponse) {
		ProfileManager.getInstance().saveUserState(phrendUser);
		if (phrendUser.isBlankProfile()) {
			view.showPersonalInfoRequired();
			return;
		}
		if (phrendUser.hasNoVerifiedPhones()) {
			view.showPhoneRequired();
			return;
		}

		if (needsSignUp(photoResponse)) {
			view.showGifRequired();
		} else {
			view.navigateToMain();
		}
	}

	private void incrementLaunchCounter() {
		Context context = MelneviaApplication.getInstance().getApplicationContext();
		// Reads the launch count and writes it back under the same key, so each logged-in start
		// adds one.
		int launchCounter = AppPrefs.getInt2(context, "PREF_APP_LAUNCH_COUNTER");
		AppPrefs.putInt2(context, "PREF_APP_LAUNCH_COUNTER", launchCounter + 1);
	}

	@SuppressWarnings("RedundantIfStatement")
	private boolean needsSignUp(UrlsResponse photoResponse) {
		// Sign-up is needed only when there are no photo URLs (null or empty) and the step was not
		// skipped. For example, empty URLs with skipped set to true lead to main.
		if ((photoResponse.getUrls() == null || photoResponse.getUrls().isEmpty()) && !photoResponse.isSkipped()) {
			return true;
		}
		return false;
	}

	/**
	 * The timer value is ignored; these adapters only let the Single<Long> subscriptions call the
	 * view.
	 */
	private void navigateToWelcome(Long timeout) throws Exception {
		view.navigateToWelcome();
	}

	private void navigateToMain(Long timeout) throws Exception {
		view.navigateToMain();
	}

	@Override public void register() {
		EventBus.getDefault().register(this);
	}

	/**
	 * Passes the zipped user and photo results on to routing.
	 */
	private void onDataLoaded(UserInfoHolder data) throws Exception {
		routeAfterLogin(data.getPhrendUser(), data.getPhotoResponse());
	}

	private void loadStartupData() {
		boolean isConnected = NetworkUtils.isNetworkConnected();
		SessionManager sessionManager = SessionManager.getInstance();
		Single<PhrendUser> userObservable = ProfileManager.getInstance().fetchUserFromRemote();
		Single<UrlsResponse> photosObservable = ApiRepository.getInstance().getAvailability();
		Single<Long> timerObservable = Single.timer(SPLASH_DELAY_SECONDS, TimeUnit.SECONDS);
		Disposable disposable;
		// The session state picks one of three flows, and only the logged-in, connected flow
		// subscribes to the network calls.
		if (!sessionManager.isLoggedIn()) {
			disposable = timerObservable
					.compose(RxTransformers.applySchedulersSingle())
					.subscribe(this::navigateToWelcome, Throwable::printStackTrace);
		} else if (!isConnected) {
			disposable = timerObservable
					.compose(RxTransformers.applySchedulersSingle())
					.subscribe(this::navigateToMain, Throwable::printStackTrace);
		} else {
			// zip waits for all three sources, so the screen stays at least three seconds, or
			// longer if a request is slower. If any source fails, handleError runs.
			disposable = Single.zip(timerObservable, userObservable, photosObservable, UserInfoHolder::new)
					.compose(RxTransformers.applySchedulersSingle())
					.compose(RxTransformers.handleErrorsSingle(view))
					.subscribe(this::onDataLoaded, this::handleError);
		}
		disposables.add(disposable);
		// Extra work for logged-in users runs alongside the chosen flow, whether or not the
		// network is up.
		if (sessionManager.isLoggedIn()) {
			ProfileManager profileManager = ProfileManager.getInstance();
			// A logged-in session is expected to have a cached current user here, and that user's
			// id is passed in.
			profileManager.resetForUser(profileManager.getCurrentUser().getId());
			incrementLaunchCounter();
			Context context = MelneviaApplication.getInstance().getApplicationContext();
			// The device id is posted only while the stored flag is false, and failures go to
			// LogErrorObserver with the given message.
			boolean appsFlyerIdPosted = AppPrefs.getBoolean2(context, "PREF_IS_USER_POST_APPS_FLYER_ID");
			if (sessionManager.isLoggedIn() && !appsFlyerIdPosted) {
				AppsFlyerIdRepository.getInstance().postAppsFlyerId(context)
						.compose(RxTransformers.applySchedulersCompletable())
						.subscribe(new LogErrorObserver("Failed to post device id."));
			}
		}
		logUserInfo();
	}

	private void handleError(Throwable e) throws Exception {
		// A 401 ends here with no navigation, so the splash stays on screen. Any other error, such
		// as a timeout, still sends the user to main.
		if (e instanceof HttpException && ((HttpException) e).code() == 401) {
			return;
		}
		view.navigateToMain();
		e.printStackTrace();
	}

	private void logUserInfo() {
		// Logs the server URL on every launch. The current user and email are logged only when the
		// session is logged in and a cached user exists.
		LogUtils.logMessageWithArgs(SplashPresenterImpl.class, "Domain: {}", ServerUrls.getServerUrl());
		if (!SessionManager.getInstance().isLoggedIn()) {
			LogUtils.logMessage(SplashPresenterImpl.class, "User not authorized.");
			return;
		}
		PhrendUser user = ProfileManager.getInstance().getCurrentUser();
		if (user == null) {
			return;
		}
		LogUtils.logMessageWithArgs(SplashPresenterImpl.class, "Logged user: {}", user);
		LogUtils.logMessageWithArgs(SplashPresenterImpl.class, "Email of logged user: {}", ProfileManager.getInstance().getUserEmail());
	}

	@Override public void unregister() {
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onApiErrorEvent(Event.ProfileEvent event) {
		view.showApiError(event.getProfile());
	}

	@Override public void onDestroy() {
		// Clears the pending timer or zip, so the view is not called after the activity is
		// destroyed.
		disposables.clear();
	}

	@Override public void start() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogoutEvent(NavigationEvent.ProfileOpenedEvent event) {
		ProfileManager.getInstance().logout();
		view.navigateToWelcome();
	}

	@Data
	@AllArgsConstructor
	private static class UserInfoHolder {

		private long mTimeout;
		private PhrendUser mPhrendUser;
		private UrlsResponse mPhotoResponse;

		@Override
		public String toString() {
			return "SplashPresenter.UserInfoHolder(mTimeout=" + getTimeout() + ", mPhrendUser=" + getPhrendUser()
					+ ", mPhotoResponse=" + getPhotoResponse() + ")";
		}
	}
}
