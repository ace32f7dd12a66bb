package com.melnevia.screens.report;

import com.melnevia.api.request.ReportPayload;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.util.rx.RxTransformers;

import g.b.V.b_2;
import g.b.V.c_2;

class ReportAbusePresenterImpl implements ReportAbuseContract.ReportAbusePresenter {

    private final ReportAbuseContract.ReportAbuseView view;
    private final b_2 disposables;

    ReportAbusePresenterImpl(ReportAbuseContract.ReportAbuseView view) {
        this.view = view;
        disposables = new b_2();
    }

    @Override
    public void start() {

    }

    /**
     * Runs only after the request completes. The view then shows the sent dialog, which finishes
     * the activity on dismiss.
     */
    private void onReportSent() throws Exception {
        view.showReportSent();
    }

    @Override
    public void reportAbuse(String reason, String description, long userId) {
        c_2 disposable = MessagingRepository.getInstance().markRead(new ReportPayload(reason, description, userId))
                .v(RxTransformers.withProgressCompletable(view))
                .v(RxTransformers.handleErrorsCompletable(view))
                .J0(this::onReportSent,Throwable::printStackTrace);
        disposables.b(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.f();
    }
}
