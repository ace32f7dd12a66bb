/*
 * Connects an AboutMeFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and wires the report button's clicks to
 * reportClicked, and unbind undoes all of it. The binding must exist before any fragment setter
 * runs, since those setters write to these fields, and unbind may be called only once.
 */
package com.melnevia.screens.userprofile.tabs.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class AboutMeFragment_ViewBinding implements Unbinder {
    private AboutMeFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View reportButton;

    @UiThread
    public AboutMeFragment_ViewBinding(final AboutMeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted text names the field in that error.
        target.mEthnicity = Utils.findRequiredViewAsType(source, R.id.user_profile_about_ethnicity, "field 'mEthnicity'", TextView.class);
        target.mLanguages = Utils.findRequiredViewAsType(source, R.id.user_profile_about_languages, "field 'mLanguages'", TextView.class);
        target.mLocalTimeHeader = Utils.findRequiredViewAsType(source, R.id.user_profile_about_time_header, "field 'mLocalTimeHeader'", TextView.class);
        target.mLocalTime = Utils.findRequiredViewAsType(source, R.id.user_profile_about_time, "field 'mLocalTime'", TextView.class);
        target.mRelationshipSpeed = Utils.findRequiredViewAsType(source, R.id.user_profile_about_relationship_speed, "field 'mRelationshipSpeed'", TextView.class);
        target.mFourWordsHeader = Utils.findRequiredViewAsType(source, R.id.user_profile_about_four_words_header, "field 'mFourWordsHeader'", TextView.class);
        target.mFourWords = Utils.findRequiredViewAsType(source, R.id.user_profile_about_four_words, "field 'mFourWords'", TextView.class);
        // The report button is looked up once and used twice: it is cast into mReportTextView and
        // it gets the click listener.
        view = Utils.findRequiredView(source, R.id.user_profile_about_report_btn, "field 'mReportTextView' and method 'reportClicked'");
        target.mReportTextView = Utils.castView(view, R.id.user_profile_about_report_btn, "field 'mReportTextView'", TextView.class);
        reportButton = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after another, so a quick
        // double tap calls reportClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reportClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutMeFragment target = this.target;
        // target is cleared first, so a second unbind reaches this check and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEthnicity = null;
        target.mLanguages = null;
        target.mLocalTimeHeader = null;
        target.mLocalTime = null;
        target.mRelationshipSpeed = null;
        target.mFourWordsHeader = null;
        target.mFourWords = null;
        target.mReportTextView = null;

        // Removing the listener stops the anonymous class from keeping the fragment reachable
        // through the button after unbinding.
        reportButton.setOnClickListener(null);
        reportButton = null;
    }
}
