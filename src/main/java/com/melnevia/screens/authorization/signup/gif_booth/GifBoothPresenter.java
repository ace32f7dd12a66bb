/*
 * Handles the gif booth step's actions for the fragment and holds nothing but its view. skipStep
 * starts a fetchAppConfig call in the background and opens onboarding at once, without waiting for
 * it. startCountdown posts a SessionActiveEvent with the camera flag on the default EventBus, and
 * onClose asks the view to pop back.
 */
package com.melnevia.screens.authorization.signup.gif_booth;

import androidx.annotation.NonNull;

import com.melnevia.data.SessionManager;
import com.melnevia.event.SessionEvent;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Completable;

class GifBoothPresenter implements GifBoothContract.Presenter {

    private final GifBoothContract.View view;


    GifBoothPresenter(@NonNull GifBoothContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Do nothing.
    }

    @Override
    public void skipStep() {
        // The result is mapped to a completed Completable and dropped, and errors are only logged.
        // The subscription is not stored, so nothing cancels it.
        SessionManager.getInstance().fetchAppConfig()
                .flatMapCompletable(user -> Completable.complete())
                .compose(RxTransformers.applySchedulersCompletable())
                .subscribe(new LogErrorObserver("Failed to to skip adding gif."));

        // Runs right after subscribing, so onboarding opens whether or not the request succeeds.
        view.openOnboarding();
    }

    @Override
    public void startCountdown(boolean isFrontCamera) {
        EventBus.getDefault().post(new SessionEvent.SessionActiveEvent(isFrontCamera));
    }

    @Override
    public void onClose() {
        view.popBackStackIfVisible();
    }
}
