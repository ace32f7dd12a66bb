/*
 * Profile variant of the report screen with its own layout; newProfileInstance stores the user id
 * in the arguments, where the base fragment reads it when the report is sent.
 */
package com.melnevia.screens.report;

import android.os.Bundle;

import com.melnevia.R;

public class ReportProfileAbuseFragment extends ReportAbuseFragment {
    /**
     * Declared to return the base type, which is what ReportAbuseActivity passes to addFragment.
     */
    public static ReportAbuseFragment newProfileInstance(long userId) {
        ReportProfileAbuseFragment fragment = new ReportProfileAbuseFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ReportAbuseActivity.userIdExtra, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_report_profile_abuse;
    }
}
