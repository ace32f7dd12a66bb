/*
 * Shows the About tab of a user profile. newInstance stores the profile in the fragment arguments
 * through Parceler. onViewCreated reads it back, hides the report button when the profile is the
 * logged-in user's own, and hands the profile to a fresh AboutMePresenter, which calls the setters
 * here to fill the bound text views. The report button opens the report screen only when the
 * network is connected.
 */
package com.melnevia.screens.userprofile.tabs.about;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.report.ReportAbuseActivity;
import com.melnevia.util.NetworkUtils;

import org.parceler.Parcels;

public class AboutMeFragment extends ButterKnifeFragment implements AboutMeContract.View2 {

    /**
     * Bundle key under which newInstance stores the wrapped profile and onViewCreated reads it
     * back.
     */
    private static final String ARG_PROFILE = "user_profile";

    /**
     * Set in onViewCreated and read again by reportClicked for the reported user's id.
     */
    private SearchedUserProfile profile;
    @BindView(R.id.user_profile_about_ethnicity) TextView mEthnicity;
    @BindView(R.id.user_profile_about_languages) TextView mLanguages;
    @BindView(R.id.user_profile_about_time_header) TextView mLocalTimeHeader;
    @BindView(R.id.user_profile_about_time) TextView mLocalTime;
    @BindView(R.id.user_profile_about_relationship_speed) TextView mRelationshipSpeed;
    @BindView(R.id.user_profile_about_four_words_header) TextView mFourWordsHeader;
    @BindView(R.id.user_profile_about_four_words) TextView mFourWords;
    @BindView(R.id.user_profile_about_report_btn) TextView mReportTextView;

    /**
     * The profile is wrapped with Parcels.wrap so it can go into the Bundle as a Parcelable, and
     * onViewCreated must unwrap it with Parcels.unwrap under the same key.
     */
    public static AboutMeFragment newInstance(SearchedUserProfile profile) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROFILE, Parcels.wrap(profile));
        AboutMeFragment fragment = new AboutMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setLanguages(String languages) {
        mLanguages.setText(languages);
    }

    @Override
    public void setRelationshipSpeed(String speed) {
        mRelationshipSpeed.setText(speed);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_profile_about;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-read from the arguments on every view creation, so a recreated view shows the same
        // profile.
        profile = Parcels.unwrap(getArguments().getParcelable(ARG_PROFILE));
        long loggedInId = ProfileManager.getInstance().getUserId();
        // On one's own profile the report button is removed from the layout with GONE, so users
        // cannot report themselves.
        if (profile.getId() == loggedInId) {
            mReportTextView.setVisibility(View.GONE);
        }

        // The presenter is a local and is not kept, because loadProfile calls the view setters
        // directly and nothing needs the presenter afterwards.
        AboutMePresenter presenter = new AboutMePresenter(this);
        presenter.loadProfile(profile);
    }

    @Override
    public void setEthnicity(String ethnicity) {
        mEthnicity.setText(ethnicity);
    }

    @OnClick(R.id.user_profile_about_report_btn)
    void reportClicked() {
        // When offline, refresh() runs instead and the report screen is not opened.
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
            return;
        }

        ReportAbuseActivity.start(getContext(), profile.getId(), 1);
    }

    @Override
    public void setLocalTime(String timeHeader, String time) {
        mLocalTimeHeader.setText(timeHeader);
        mLocalTime.setText(time);
    }

    @Override
    public void setFourWords(String header, Spanned fourWords) {
        mFourWordsHeader.setText(header);
        mFourWords.setText(fourWords);
    }
}
