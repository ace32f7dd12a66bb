/*
 * Decides what the example step does on skip, on back and on a camera grant, using one flag that
 * records whether the user has skipped once. The first skip logs an event and swaps the view's
 * text. A second skip leaves for onboarding. Back after a skip undoes the first skip instead of
 * leaving the screen.
 */
package com.melnevia.screens.authorization.signup.gif_example;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.SessionManager;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;
import io.reactivex.Completable;

public class GifExamplePresenterImpl implements GifExampleContract.GifExamplePresenter {

    private final GifExampleContract.GifExampleView view;

    // Set after the first skip; a second skip leaves the sign-up flow.
    private boolean gifSkipped = false;

    public GifExamplePresenterImpl(@NonNull GifExampleContract.GifExampleView view) {
        this.view = view;
    }

    @Override
    public void start() {}

    @Override
    public void onContinue() {
        // Back after one skip returns to the prompt and clears the flag, so the next skip counts
        // as the first again.
        if (gifSkipped) {
            view.showTakeAnimatedPicPrompt();
            gifSkipped = false;
        } else {
            view.popBackStack();
        }
    }

    @Override
    public void onCameraPermissionGranted() {
        view.goToSignUpNext();
    }

    @Override
    public void onSkipPressed() {
        Context context = MelneviaApplication.getInstance().getApplicationContext();
        if (gifSkipped) {
            // The view is told to open onboarding and finish before the event is logged and the
            // config fetch starts.
            view.openOnboardingAndFinish();

            AnalyticsHelper.logEvent(context, "sign_up_skip_2_gif");

            // The fetched app config is discarded; only failures show up, logged by
            // LogErrorObserver with this message.
            SessionManager.getInstance().fetchAppConfig()
                .flatMapCompletable(appConfig -> Completable.complete())
                .compose(RxTransformers.applySchedulersCompletable())
                .subscribe(new LogErrorObserver("Failed to skip adding gif."));
        } else {
            AnalyticsHelper.logEvent(context, "sign_up_skip_gif");

            view.showNotFeelingPhotogenic();
            gifSkipped = true;
        }
    }
}
