/*
 * Pairs the report view, which shows busy state and a sent confirmation, with a presenter that
 * sends one report and is torn down through onDestroy.
 */
package com.melnevia.screens.report;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

public interface ReportAbuseContract {
    interface ReportAbuseView extends Toggleable {
        void showReportSent();
    }
    interface ReportAbusePresenter extends Startable {
        void reportAbuse(String reason, String description, long userId);

        void onDestroy();
    }
}
