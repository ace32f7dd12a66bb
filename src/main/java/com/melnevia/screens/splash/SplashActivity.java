/*
 * Runs the launch screen. onCreate hides the navigation bar, checks the Google Play security
 * provider, opens SiftScience and creates the presenter, which starts loading at once and later
 * calls back to route the user. The navigation and sign-up methods hand off to other activities.
 * showApiError shows one dialog for profile errors that the presenter receives over the event bus.
 * The lifecycle callbacks keep the presenter on the bus only while the activity is resumed and
 * stop its work on destroy.
 */
package com.melnevia.screens.splash;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.util.SiftScience;
import timber.log.Timber;

public class SplashActivity extends FragmentActivity implements SplashContract.SplashView {

	private SplashPresenterImpl presenter;

	private void checkPlayServices() {
		try {
			// A repairable Play Services failure shows the system repair dialog. If Play Services
			// is missing, the failure is only logged and startup continues.
			ProviderInstaller.installIfNeeded(this);
		} catch (GooglePlayServicesRepairableException ex) {
			GoogleApiAvailability.getInstance().getErrorDialog(this, ex.getConnectionStatusCode(), 0).show();
		} catch (GooglePlayServicesNotAvailableException e) {
			Timber.e("SecurityException, Google Play Services not available.");
		}
	}

	@Override public void showApiError(ApiError profile) {
		String tag = "api_error_dialog";
		// The fixed tag keeps repeated error events from stacking dialogs: while one is showing,
		// later errors are dropped.
		if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
			return;
		}
		String message;
		// Prefers the error text, then the message, then the generic server error string.
		if (!TextUtils.isEmpty(profile.getError())) {
			message = profile.getError();
		} else if (!TextUtils.isEmpty(profile.getMessage())) {
			message = profile.getMessage();
		} else {
			message = MelneviaApplication.getInstance().getString(R.string.error_server_generic);
		}
		InfoDialog.newInstance(null, message)
				.show(getSupportFragmentManager(), tag);

	}

	@Override public void showGifRequired() {
		// The three sign-up entry points differ only in the missing profile status they pass.
		SignUpActivity.start(this, ProfileStatus.GIF_EMPTY, true);
	}

	@Override public void showPhoneRequired() {
		SignUpActivity.start(this, ProfileStatus.PHONE_EMPTY, true);
	}

	@Override public void showPersonalInfoRequired() {
		SignUpActivity.start(this, ProfileStatus.PERSONAL_INFO_EMPTY, true);
	}

	@Override
	public void refresh() {
		navigateToMain();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide navigation bar
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				// Lay the content out as if the navigation bar were hidden
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				// Let the bars reappear only temporarily on swipe
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		checkPlayServices();
		SiftScience.open(this);
		presenter = new SplashPresenterImpl(this);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The presenter clears its pending timer and requests here, so no navigation happens after
		// destroy.
		presenter.onDestroy();
		SiftScience.close();
	}

	@Override protected void onPause() {
		// Unregisters before pausing, so bus events are not delivered while the activity is in the
		// background.
		presenter.unregister();
		super.onPause();
		SiftScience.pause();
	}

	@Override protected void onResume() {
		super.onResume();
		presenter.register();
		SiftScience.resume(this);
	}

	@Override public void navigateToWelcome() {
		WelcomeActivity.start(this);
	}

	@Override public void navigateToMain() {
		MainActivity.startMain(this);
	}

}
