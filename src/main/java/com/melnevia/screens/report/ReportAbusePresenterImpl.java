/*
 * Sends one abuse report for the report screen: reportAbuse wraps reason, description and user id
 * in a ReportPayload, passes it to MessagingRepository.markRead, shows progress and errors through
 * the view and tells the view when the call completes. Subscriptions are kept so onDestroy can
 * cancel a report still in flight.
 */
package com.melnevia.screens.report;

import com.melnevia.api.request.ReportPayload;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class ReportAbusePresenterImpl implements ReportAbuseContract.ReportAbusePresenter {

    private final ReportAbuseContract.ReportAbuseView view;
    private final CompositeDisposable disposables;

    ReportAbusePresenterImpl(ReportAbuseContract.ReportAbuseView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    /**
     * Runs only when the completable finishes; failures go to handleErrorsCompletable and the
     * print fallback instead.
     */
    private void onReportSent() throws Exception {
        view.showReportSent();
    }

    @Override
    public void reportAbuse(String reason, String description, long userId) {
        Disposable disposable = MessagingRepository.getInstance().markRead(new ReportPayload(reason, description, userId))
                .compose(RxTransformers.withProgressCompletable(view))
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(this::onReportSent,Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
