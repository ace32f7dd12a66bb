/*
 * Completable observer that ignores completion and logs any error through Timber, with the
 * constructor's string passed as the log message, not as a Timber tag.
 */
package com.melnevia.util.rx;

import io.reactivex.observers.DisposableCompletableObserver;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class LogErrorObserver extends DisposableCompletableObserver {

    private final String tag;

    public LogErrorObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        Timber.e(throwable, tag);
    }
}
