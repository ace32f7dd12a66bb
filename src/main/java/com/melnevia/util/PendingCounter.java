package com.melnevia.util;

import h.a.h_2;

import java.util.concurrent.atomic.AtomicInteger;

import l.a.c_2;

/**
 * Counts pending operations. The listener fires each time a decrement brings the count to exactly
 * 0.
 */
public class PendingCounter {

    private final AtomicInteger counter = new AtomicInteger();
    private OnEmptyListener listener;

    public int getCount() {
        return counter.get();
    }

    public void increment() {
        counter.incrementAndGet();
        c_2.i("after increment %s", counter.get());
    }

    public void decrement() {
        // Only the step down to 0 notifies. Decrementing from 0 gives -1 with no call, and a
        // listener set while the count is 0 is not called. The logs read the counter again, so
        // under concurrency they may show later values.
        if (counter.decrementAndGet() == 0 && listener != null) {
            c_2.i("onEmpty %s", counter.get());
            listener.onEmpty();
        }
        c_2.i("after decrement %s", counter.get());
    }

    public void setListener(@h_2 OnEmptyListener listener) {
        this.listener = listener;
        c_2.i("set listener null= %s", listener == null);
    }

    public interface OnEmptyListener {
        void onEmpty();
    }
}
