/*
 * Holds the feedback form's logic. It tracks whether the field has text and whether a send is
 * running, and enables submit only when there is text and no send is running. A send subscribes to
 * FeedbackApi.reportFeedback through the shared scheduler and progress transformers, then reports
 * success, network failure or HTTP failure back to the view. Every subscription is added to one
 * CompositeDisposable, which the view clears when it goes away.
 */
package com.melnevia.dialog.feedback;

import android.text.TextUtils;

import com.melnevia.network.api.FeedbackApi;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;
import timber.log.Timber;

public class FeedbackPresenter {

    private static final String TAG = "Test";

    private final FeedbackView view;
    private final FeedbackApi repository;
    private final CompositeDisposable disposables;
    /**
     * Example: with text typed and a send running, hasText and isSending are both true, so submit
     * is off; when the send ends, submit is turned back on.
     */
    private boolean hasText = false, isSending = false;

    FeedbackPresenter(FeedbackView view, FeedbackApi repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Runs when the request is subscribed, before any result arrives.
     */
    private void onSubscribe(Disposable disposable) throws Exception {
        isSending = true;
        view.setSubmitEnabled(false);
    }

    /**
     * Runs through doFinally after success, error or disposal, and restores submit from the latest
     * text state rather than the state at send time.
     */
    private void onSendFinished() throws Exception {
        isSending = false;
        view.setSubmitEnabled(hasText);
    }

    private void onSendError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Failed to send the feedback.");
        // Any error that is neither an IOException nor an HttpException is only logged and shows
        // nothing to the user.
        if (throwable instanceof IOException) {
            view.refresh();
        }
        else if (throwable instanceof HttpException) {
            view.showServerError();
        }
    }

    public void onTextChanged(CharSequence text) {
        // TextUtils.isEmpty treats null and zero-length text as empty; text made only of
        // whitespace counts as text.
        hasText = !TextUtils.isEmpty(text);
        view.setSubmitEnabled(hasText && !isSending);
    }

    public void onCancel() {
        view.dismiss();
    }

    public void clearDisposables() {
        disposables.clear();
    }

    // Sends the feedback; submit stays disabled while the request runs.
    public void sendFeedback(String feedback) {
        Disposable disposable = repository.reportFeedback(feedback)
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.withProgressCompletable(view))
                .doOnSubscribe(this::onSubscribe)
                .doFinally(this::onSendFinished)
                .subscribe(view::showThankYou, this::onSendError);

        disposables.add(disposable);
    }
}
