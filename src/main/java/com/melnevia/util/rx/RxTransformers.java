package com.melnevia.util.rx;

import androidx.annotation.H;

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

import g.b.B;
import g.b.K;
import g.b.S;
import g.b.e0.b_2;
import g.b.l_2;
import g.b.r;
import g.b.s;
import g.b.z;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Transformers for each reactive type: progress toggling, scheduler setup, shared error handling
 * and pass-through identities.
 */
public class RxTransformers {

    private RxTransformers() {}

    public static g.b.j_2 withProgressCompletable(@H final Toggleable toggleable) {
        // The same toggleable gets setActive(true) in the first hook and setActive(false) in the
        // second.
        return upstream -> upstream.P(disposable -> toggleable.setActive(true))
                .I(() -> toggleable.setActive(false));
    }

    public static <T> r<T, T> withProgressFlowable(@H final Toggleable toggleable) {
        return upstream -> upstream.h2(disposable -> toggleable.setActive(true))
                .f2(disposable -> toggleable.setActive(false));
    }

    public static <T> z<T, T> withProgressObservable(@H final Toggleable toggleable) {
        return upstream -> upstream.V(disposable -> toggleable.setActive(true))
                .P(() -> toggleable.setActive(false));
    }

    public static <T> g.b.H<T, T> withProgressMaybe(@H final Toggleable toggleable) {
        return upstream -> upstream.b2(disposable -> toggleable.setActive(true))
                .R1(() -> toggleable.setActive(false));
    }

    public static <T> S<T, T> withProgressSingle(@H final Toggleable toggleable) {
        return upstream -> upstream.V(disposable -> toggleable.setActive(true))
                .Q(() -> toggleable.setActive(false));
    }

    public static g.b.j_2 applySchedulersCompletable() {
        // Every applySchedulers variant uses the same two scheduler calls, so the types behave
        // alike.
        return upstream -> upstream.L0(b_2.d())
                .p0(g.b.T.d.a_2.c());
    }

    public static <T> r<T, T> applySchedulersFlowable() {
        return upstream -> upstream.n6(b_2.d())
                .n4(g.b.T.d.a_2.c());
    }

    public static <T> z<T, T> applySchedulersObservable() {
        return upstream -> upstream.s1(b_2.d())
                .Q0(g.b.T.d.a_2.c());
    }

    public static <T> g.b.H<T, T> applySchedulersMaybe() {
        return upstream -> upstream.L5(b_2.d())
                .d4(g.b.T.d.a_2.c());
    }

    public static <T> S<T, T> applySchedulersSingle() {
        return upstream -> upstream.d1(b_2.d())
                .I0(g.b.T.d.a_2.c());
    }

    public static g.b.j_2 handleErrorsCompletable(@H final Refreshable refreshable) {
        // handleError runs first for its side effects; the same throwable is then passed to what
        // the lambda returns.
        return upstream -> upstream.s0(throwable -> {
            handleError(refreshable, throwable);

            return g.b.c_2.R(throwable);
        });
    }

    public static <T> r<T, T> handleErrorsFlowable(@H final Refreshable refreshable) {
        return upstream -> upstream.C4(throwable -> {
            handleError(refreshable, throwable);

            return l_2.n2(throwable);
        });
    }

    public static <T> z<T, T> handleErrorsObservable(@H final Refreshable refreshable) {
        return upstream -> upstream.V0(throwable -> {
            handleError(refreshable, throwable);

            return s.Y(throwable);
        });
    }

    public static <T> g.b.H<T, T> handleErrorsMaybe(@H final Refreshable refreshable) {
        return upstream -> upstream.i4(throwable -> {
            handleError(refreshable, throwable);

            return B.h2(throwable);
        });
    }

    public static <T> S<T, T> handleErrorsSingle(@H final Refreshable refreshable) {
        return upstream -> upstream.K0(throwable -> {
            handleError(refreshable, throwable);

            return K.Y(throwable);
        });
    }

    // Refreshes when offline or on generic I/O failures, otherwise posts an error event.
    private static void handleError(@H Refreshable refreshable, Throwable throwable) {
        // Checked first: while offline every error type only refreshes, even an HTTP error. A
        // connected error that is neither IOException nor HttpException gets no refresh and no
        // event.
        if (!NetworkUtils.isNetworkConnected()) {
            refreshable.refresh();
        } else if (throwable instanceof IOException) {
            // Both are IOException subclasses, so they must be tested inside this branch; any
            // other IOException refreshes.
            if (throwable instanceof UnknownHostException) {
                showErrorMessage(MelneviaApplication.getInstance().getString(R.string.error_server_unknown_hostname));
            } else if (throwable instanceof SocketTimeoutException) {
                showErrorMessage(MelneviaApplication.getInstance().getString(R.string.error_server_unavailable));
            } else {
                refreshable.refresh();
            }
        } else if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;


            final int code = httpException.a();
            // 401 and 302 post ProfileOpenedEvent instead of an error message.
            if (code == 401 || code == 302) {
                EventBus.f().o(new NavigationEvent.ProfileOpenedEvent());
            } else if (code >= 500) {
                showErrorMessage(MelneviaApplication.getInstance()
                        .getString(R.string.error_server_generic));
            } else {
                // Other codes, e.g. 404: an ApiError parsed from the response wins; if parsing
                // yields null, the message includes the same value as code.
                final ApiError error = ApiErrors.parseErrorResponse(PlainApiClient.getInstance(),
                        httpException.d(), ApiError.class);
                final ApiError unknownHttpCodeError = new ApiError(MelneviaApplication.getInstance()
                        .getString(R.string.error_unknown_http, httpException.a()));
                EventBus.f().o(new Event.ProfileEvent(error != null ? error : unknownHttpCodeError));
            }
        }
    }

    /**
     * Posts the text as the same ProfileEvent used for parsed HTTP errors.
     */
    private static void showErrorMessage(String message) {
        final ApiError error = new ApiError(message);

        EventBus.f().o(new Event.ProfileEvent(error));
    }

    /**
     * Shared singleton returned for any T; elements pass through untouched.
     */
    public static <T> r<T, T> identityFlowable() {
        return IdentityFlowableTransformer.INSTANCE;
    }

    public static <T> S<T, T> identitySingle() {
        return IdentitySingleTransformer.INSTANCE;
    }
}
