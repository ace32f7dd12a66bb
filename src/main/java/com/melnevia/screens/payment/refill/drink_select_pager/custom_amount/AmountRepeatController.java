/*
 * Keeps a drink count between 1 and 100, starting at 4, and pushes it to an AmountView together
 * with values derived from it. Single steps come from increment and decrement. Holding a button
 * starts a 100 ms ticker on the main thread that repeats the step until the matching stop call
 * disposes it. Each change renders with noprop false, while refresh renders the same values with
 * noprop true.
 */
package com.melnevia.screens.payment.refill.drink_select_pager.custom_amount;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * handles logic for keeping track of drink amount.
 */
class AmountRepeatController {
    private static final int DEFAULT_AMOUNT = 4;
    private static final int MIN_AMOUNT = 1;
    private static final int MAX_AMOUNT = 100;
    private static final int SIPS_PER_DRINK = 5;
    private static final int PRICE_PER_DRINK = 10;
    private static final int FREE_DRINK_DIVISOR = 9;
    private static final int REPEAT_LIMIT = 100;

    private final AmountView view;


    private int amount = DEFAULT_AMOUNT;

    private Disposable incrementTimer;
    private Disposable decrementTimer;

    /**
     * Interval is cold, so every subscribe starts its own tick sequence, and each repeat direction
     * owns a separate disposable.
     */
    private final Observable<Long> ticker =
            Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread());

    AmountRepeatController(AmountView view) {
        this.view = view;
    }

    private void disposeSafely(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void onDecrementTick(Long tick) throws Exception {
        decrement();
    }

    private void onIncrementTick(Long tick) throws Exception {
        increment();
    }

    private void render(boolean noprop) {
        // Derived values scale with amount; for 20 drinks the view gets 100 sips, price 200 and 20
        // / 9 = 2 free drinks by integer division.
        view.showAmount(amount, SIPS_PER_DRINK * amount, PRICE_PER_DRINK * amount, amount / FREE_DRINK_DIVISOR, noprop);
    }

    void decrement() {
        // At the bound the method returns without rendering, so a ticker that is still running
        // keeps firing but shows nothing new.
        if (amount == MIN_AMOUNT) {
            return;
        }

        amount -= 1;
        render(false);
    }

    void increment() {
        if (amount == MAX_AMOUNT) {
            return;
        }

        amount += 1;
        render(false);
    }

    void refresh() {
        render(true);
    }

    void startDecrementRepeat() {
        stopIncrement();
        this.decrementTimer = ticker.subscribe(this::onDecrementTick);
    }

    void startIncrementRepeat() {
        stopDecrement();
        this.incrementTimer = ticker.subscribe(this::onIncrementTick);
    }


    void stopRepeats() {
        disposeSafely(incrementTimer);
        disposeSafely(decrementTimer);
    }

    void stopDecrement() {
        disposeSafely(decrementTimer);
    }

    void stopIncrement() {
        disposeSafely(incrementTimer);
    }
}
