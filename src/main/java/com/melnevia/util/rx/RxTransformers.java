/*
 * Supplies reusable RxJava transformers, one variant per stream type, for progress toggling around
 * a subscription, running work on the IO scheduler with results on the Android main thread, and
 * shared error handling. The error transformers run handleError for its side effects and then
 * re-emit the same throwable, so subscribers still get onError. handleError either asks the
 * Refreshable to refresh or posts a navigation event or ProfileEvent on the default EventBus. The
 * identity helpers hand out shared transformers that change nothing.
 */
package com.melnevia.util.rx;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.event.Event;
import com.melnevia.event.NavigationEvent;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.NetworkUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class RxTransformers {

    private RxTransformers() {}

    public static CompletableTransformer withProgressCompletable(@NonNull final Toggleable toggleable) {
        // Progress turns on when the subscription starts and off in doAfterTerminate, which fires
        // after onComplete or onError but not on dispose; the other withProgress variants follow
        // this pattern, and for Maybe and Single onSuccess also counts as termination.
        return upstream -> upstream.doOnSubscribe(disposable -> toggleable.setActive(true))
                .doAfterTerminate(() -> toggleable.setActive(false));
    }

    public static <T> FlowableTransformer<T, T> withProgressFlowable(@NonNull final Toggleable toggleable) {
        return upstream -> upstream.doOnSubscribe(disposable -> toggleable.setActive(true))
                .doAfterTerminate(() -> toggleable.setActive(false));
    }

    public static <T> ObservableTransformer<T, T> withProgressObservable(@NonNull final Toggleable toggleable) {
        return upstream -> upstream.doOnSubscribe(disposable -> toggleable.setActive(true))
                .doAfterTerminate(() -> toggleable.setActive(false));
    }

    public static <T> MaybeTransformer<T, T> withProgressMaybe(@NonNull final Toggleable toggleable) {
        return upstream -> upstream.doOnSubscribe(disposable -> toggleable.setActive(true))
                .doAfterTerminate(() -> toggleable.setActive(false));
    }

    public static <T> SingleTransformer<T, T> withProgressSingle(@NonNull final Toggleable toggleable) {
        return upstream -> upstream.doOnSubscribe(disposable -> toggleable.setActive(true))
                .doAfterTerminate(() -> toggleable.setActive(false));
    }

    public static CompletableTransformer applySchedulersCompletable() {
        // subscribeOn moves the subscription and upstream work onto the IO pool, and observeOn
        // then delivers each event on the main thread, so downstream callbacks may touch views;
        // the variants below differ only in stream type.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> applySchedulersFlowable() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulersObservable() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> MaybeTransformer<T, T> applySchedulersMaybe() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applySchedulersSingle() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer handleErrorsCompletable(@NonNull final Refreshable refreshable) {
        // onErrorResumeNext is used only for its side effect: handleError runs first, then the
        // original throwable is re-emitted unchanged, so downstream onError still fires; the other
        // handleErrors variants work the same way.
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            handleError(refreshable, throwable);

            return Completable.error(throwable);
        });
    }

    public static <T> FlowableTransformer<T, T> handleErrorsFlowable(@NonNull final Refreshable refreshable) {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            handleError(refreshable, throwable);

            return Flowable.error(throwable);
        });
    }

    public static <T> ObservableTransformer<T, T> handleErrorsObservable(@NonNull final Refreshable refreshable) {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            handleError(refreshable, throwable);

            return Observable.error(throwable);
        });
    }

    public static <T> MaybeTransformer<T, T> handleErrorsMaybe(@NonNull final Refreshable refreshable) {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            handleError(refreshable, throwable);

            return Maybe.error(throwable);
        });
    }

    public static <T> SingleTransformer<T, T> handleErrorsSingle(@NonNull final Refreshable refreshable) {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            handleError(refreshable, throwable);

            return Single.error(throwable);
        });
    }

    // Refreshes when offline or on generic I/O failures, otherwise posts an error event.
    private static void handleError(@NonNull Refreshable refreshable, Throwable throwable) {
        // Connectivity is checked before the error type, so while offline every error, HTTP ones
        // included, only triggers a refresh; while online, a throwable that is neither an
        // IOException nor an HttpException gets no handling here.
        if (!NetworkUtils.isNetworkConnected()) {
            refreshable.refresh();
        } else if (throwable instanceof IOException) {
            // Both of these are IOException subclasses, so they are tested inside this branch,
            // ahead of the fallback refresh for other I/O failures.
            if (throwable instanceof UnknownHostException) {
                showErrorMessage(MelneviaApplication.getInstance().getString(R.string.error_server_unknown_hostname));
            } else if (throwable instanceof SocketTimeoutException) {
                showErrorMessage(MelneviaApplication.getInstance().getString(R.string.error_server_unavailable));
            } else {
                refreshable.refresh();
            }
        } else if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;


            final int code = httpException.code();
            // Example: 401 or 302 posts ProfileOpenedEvent; 503 is at least 500 and shows the
            // generic server message; 404 falls through to parsing the response body as ApiError.
            if (code == 401 || code == 302) {
                EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
            } else if (code >= 500) {
                showErrorMessage(MelneviaApplication.getInstance()
                        .getString(R.string.error_server_generic));
            } else {
                final ApiError error = ApiErrors.parseErrorResponse(PlainApiClient.getInstance(),
                        httpException.response(), ApiError.class);
                // This fallback is built on every pass through this branch but posted only when
                // parsing gives null, with the status code formatted into its message.
                final ApiError unknownHttpCodeError = new ApiError(MelneviaApplication.getInstance()
                        .getString(R.string.error_unknown_http, httpException.code()));
                EventBus.getDefault().post(new Event.ProfileEvent(error != null ? error : unknownHttpCodeError));
            }
        }
    }

    /**
     * Posts the text as a ProfileEvent, the same event type used for parsed HTTP errors.
     */
    private static void showErrorMessage(String message) {
        final ApiError error = new ApiError(message);

        EventBus.getDefault().post(new Event.ProfileEvent(error));
    }

    /**
     * The raw singleton is returned through an unchecked conversion, which works for every T
     * because the transformer hands back its upstream as is.
     */
    public static <T> FlowableTransformer<T, T> identityFlowable() {
        return IdentityFlowableTransformer.INSTANCE;
    }

    public static <T> SingleTransformer<T, T> identitySingle() {
        return IdentitySingleTransformer.INSTANCE;
    }
}
