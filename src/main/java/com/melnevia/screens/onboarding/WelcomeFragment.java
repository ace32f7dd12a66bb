/*
 * Welcome screen that OnBoardingActivity shows first: it loads the user's photo and a greeting
 * with the user's name from ProfileManager. The tips button posts a SearchActionDefault event on
 * the default EventBus, which OnBoardingActivity handles by adding ProTipsFragment, and then logs
 * an analytics event. The start button logs an event, opens MainActivity and finishes the hosting
 * activity.
 */
package com.melnevia.screens.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.ProfileManager;
import com.melnevia.events.SearchAction;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class WelcomeFragment extends ButterKnifeFragment {

    /**
     * Assigned in onViewCreated; loadUserImage reads it, so it must run after that assignment.
     */
    private ProfileManager profileManager;

    @BindView(R.id.on_boarding_image)
    ImageView mUserImage;

    @BindView(R.id.on_boarding_text)
    TextView mWelcomeText;

    @BindView(R.id.on_boarding_title)
    TextView mWelcomeUserText;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    private void loadUserImage() {
        // The gendered placeholder is used both while the photo loads and if loading fails.
        int placeholder;
        if (profileManager.getCurrentUser().isMale()) {
            placeholder = R.drawable.onboarding_man_placeholder;
        } else {
            placeholder = R.drawable.onboarding_woman_placeholder;
        }
        // Both caches are skipped, so a changed photo at the same path is shown fresh instead of
        // from a stale cache.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(placeholder)
                .placeholder(placeholder);
        Glide.with(this)
                .load(profileManager.getPhotoPath())
                .apply(options)
                .into(mUserImage);
    }

    @OnClick(R.id.on_boarding_checkout_tips_btn)
    void checkoutProTipsClicked() {
        EventBus.getDefault().post(new SearchAction.SearchActionDefault());
        AnalyticsHelper.logEvent(getActivity(), "tutorial_pro_tips_button_tap");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        profileManager = ProfileManager.getInstance();
        loadUserImage();
        // The user's name is passed as a format argument to the welcome string.
        mWelcomeUserText.setText(getString(R.string.on_boarding_welcome_user, profileManager.getCurrentUser().getName()));
        mWelcomeText.setText(R.string.on_boarding_welcome_text);
    }

    @OnClick(R.id.on_boarding_start_phrends)
    void startBrowsingPhrends() {
        AnalyticsHelper.logEvent(getActivity(), "tutorial_start_browsing");
        MainActivity.startWithSkipAlert(getActivity(), true);
        // finish removes the onboarding activity, so it does not stay on the back stack beneath
        // MainActivity.
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_onboarding_welcome;
    }
}
