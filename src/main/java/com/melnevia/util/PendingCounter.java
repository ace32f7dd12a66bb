/*
 * Counts outstanding operations with an AtomicInteger and calls the listener each time a decrement
 * brings the count to exactly zero. Increments, reads and setting the listener never notify, and
 * every change is logged through Timber.
 */
package com.melnevia.util;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import timber.log.Timber;

public class PendingCounter {

    private final AtomicInteger counter = new AtomicInteger();
    private OnEmptyListener listener;

    public int getCount() {
        return counter.get();
    }

    public void increment() {
        counter.incrementAndGet();
        Timber.i("after increment %s", counter.get());
    }

    public void decrement() {
        // Only the step to exactly zero notifies; decrementing below zero goes negative without
        // notice, and with no listener set the zero is not reported.
        if (counter.decrementAndGet() == 0 && listener != null) {
            Timber.i("onEmpty %s", counter.get());
            listener.onEmpty();
        }
        Timber.i("after decrement %s", counter.get());
    }

    public void setListener(@Nullable OnEmptyListener listener) {
        this.listener = listener;
        Timber.i("set listener null= %s", listener == null);
    }

    public interface OnEmptyListener {
        void onEmpty();
    }
}
