/*
 * Checks that the feedback presenter enables submit only while the text is non-empty and no send
 * is in flight, and which view call each kind of send failure leads to. A recording view and a
 * stub API stand between the presenter and the test, and both Rx schedulers run on the test
 * thread, so every callback lands before the next assertion.
 */
package com.melnevia.dialog.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melnevia.network.api.FeedbackApi;
import com.melnevia.rating.ShowRatingStatusResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feedback form's submit gating and the dialog each send failure leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackPresenterTest {

    /**
     * View calls recorded in order; failures are compared by these labels rather than by method
     * names.
     */
    private final List<String> shown = new ArrayList<>();
    private boolean submitEnabled;

    /**
     * The refresh call is recorded as "no internet", which is how the IOException case is told
     * apart from the others.
     */
    private final FeedbackView view = new FeedbackView() {
        @Override public void showThankYou() { shown.add("thanks"); }
        @Override public void showServerError() { shown.add("server error"); }
        @Override public void dismiss() { shown.add("dismiss"); }
        @Override public void setSubmitEnabled(boolean enabled) { submitEnabled = enabled; }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { shown.add("no internet"); }
    };

    /**
     * Every reportFeedback call returns the given Completable whatever the text; the rating call
     * never emits.
     */
    private static FeedbackApi api(Completable send) {
        return new FeedbackApi() {
            @Override public Completable reportFeedback(String feedback) { return send; }
            @Override public Single<ShowRatingStatusResponse> getEarnedOrCalled() { return Single.never(); }
        };
    }

    @Before
    public void setUp() {
        // Trampoline makes IO and main-thread work run inline, so completing a subject delivers
        // the presenter's callbacks before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Puts the scheduler handlers back so later tests get real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void submitNeedsTextAndNoSendRunning() {
        // A subject lets the test choose when the send finishes and observe the in-flight state.
        CompletableSubject send = CompletableSubject.create();
        FeedbackPresenter presenter = new FeedbackPresenter(view, api(send));
        presenter.onTextChanged("");
        assertFalse(submitEnabled);
        presenter.onTextChanged("Great app");
        assertTrue(submitEnabled);

        presenter.sendFeedback("Great app");
        assertFalse(submitEnabled);
        // Editing the text during a send must not re-enable submit.
        presenter.onTextChanged("Great app!");
        assertFalse(submitEnabled);
        send.onComplete();
        assertTrue(submitEnabled);
        assertEquals(List.of("thanks"), shown);

        // A fresh presenter whose text is cleared mid-send: on completion submit stays off because
        // the text is now empty.
        CompletableSubject second = CompletableSubject.create();
        presenter = new FeedbackPresenter(view, api(second));
        presenter.onTextChanged("Again");
        presenter.sendFeedback("Again");
        presenter.onTextChanged("");
        second.onComplete();
        assertFalse(submitEnabled);
    }

    @Test
    public void sendFailuresPickTheirDialog() {
        // Three failures, one per presenter: IOException shows "no internet", HTTP 500 shows the
        // server error, and any other error shows nothing, so only two entries are expected.
        new FeedbackPresenter(view, api(Completable.error(new IOException("offline")))).sendFeedback("a");
        HttpException serverError = new HttpException(
                Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));
        new FeedbackPresenter(view, api(Completable.error(serverError))).sendFeedback("b");
        new FeedbackPresenter(view, api(Completable.error(new IllegalStateException()))).sendFeedback("c");
        assertEquals(List.of("no internet", "server error"), shown);
    }
}
