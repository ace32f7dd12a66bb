/*
 * Tests the custom drink amount controller through a callback. The callback receives the amount,
 * its sips, its price, the free drinks and a flag, and the test records each call as one line. The
 * computation scheduler is swapped for a TestScheduler, so held buttons repeat on virtual time.
 * hold advances that clock and then drains the main looper. The numbers follow fixed ratios: sips
 * are amount×5, price is amount×10, and free is amount÷9 rounded down. For example, 9 gives 45, 90
 * and 1.
 */
package com.melnevia.screens.payment.refill.drink_select_pager.custom_amount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The custom drink amount: 1 to 100 drinks, 5 sips and $10 each, one free drink per full nine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountRepeatControllerTest {

    private final List<String> shown = new ArrayList<>();
    private final TestScheduler clock = new TestScheduler();
    private AmountRepeatController controller;

    @Before
    public void createController() {
        // Installed before the controller is built, so any computation scheduler it obtains is the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Each report becomes one space-separated line, which the assertions compare as a whole.
        controller = new AmountRepeatController(
                (amount, sips, price, free, noprop) -> shown.add(amount + " " + sips + " " + price + " " + free + " " + noprop));
    }

    @After
    public void resetSchedulers() {
        // Removes the handler so the test clock cannot leak into other tests.
        RxJavaPlugins.reset();
    }

    private void hold(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // Idles the main looper so anything the ticks posted there runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String last() {
        return shown.get(shown.size() - 1);
    }

    @Test
    public void stepsFromFourWithinOneToOneHundred() {
        controller.refresh();
        // refresh reports the starting amount of 4, and only this report has the flag set to true.
        assertEquals("4 20 40 0 true", last());

        for (int i = 0; i < 5; i++) {
            controller.increment();
        }
        // Five steps take 4 to 9, and 9÷9 gives the first free drink.
        assertEquals("9 45 90 1 false", last());

        for (int i = 0; i < 20; i++) {
            controller.decrement();
        }
        // Eight steps take 9 to 1; the other twelve hit the lower bound and report nothing.
        assertEquals("1 5 10 0 false", last());

        for (int i = 0; i < 120; i++) {
            controller.increment();
        }
        // 100 drinks give 500 sips, $1000 and 100÷9 = 11 free drinks.
        assertEquals("100 500 1000 11 false", last());
        // 1 refresh, 5 increments, 8 real decrements and 99 real increments; steps that hit a
        // bound send no report.
        assertEquals(1 + 5 + 8 + 99, shown.size());
    }

    @Test
    public void holdingRepeatsEveryTenthOfASecondUntilReleased() {
        controller.startIncrementRepeat();
        // 300 ms of holding give three steps, 4 to 7, one every 100 ms.
        hold(300);
        controller.stopIncrement();
        // After the release, more time passes without changing the amount.
        hold(300);
        assertEquals("7 35 70 0 false", last());

        controller.startDecrementRepeat();
        // 200 ms of holding give two steps down, 7 to 5.
        hold(200);
        controller.stopRepeats();
        // stopRepeats also ends the decrement repeat; the extra time proves nothing else fires.
        hold(300);
        assertEquals("5 25 50 0 false", last());
    }
}
