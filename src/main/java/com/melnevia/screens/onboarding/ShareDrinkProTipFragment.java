/*
 * Final tips page. It places the current user's photo in the frame for the user's own gender and a
 * stock photo in the other frame, and sets the title, text and button label by gender. The user is
 * read from ProfileManager in onViewCreated before anything else uses it. The button sends male
 * users to MainActivity to browse; other users first log an analytics event and then go to section
 * 3 of MainActivity.
 */
package com.melnevia.screens.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.main.MainActivity;

public class ShareDrinkProTipFragment extends ButterKnifeFragment {

    @BindView(R.id.on_boarding_woman_image)
    ImageView mWomanImage;

    @BindView(R.id.on_boarding_man_image)
    ImageView mManImage;

    @BindView(R.id.on_boarding_title)
    TextView mTitle;

    @BindView(R.id.on_boarding_last_tip_btn)
    TextView mFinalActionButton;

    @BindView(R.id.on_boarding_text)
    TextView mText;

    /**
     * Assigned in onViewCreated; loadProfileImages and the click handler both rely on it being set
     * by then.
     */
    private PhrendUser user;

    public static ShareDrinkProTipFragment newInstance() {
        return new ShareDrinkProTipFragment();
    }

    private void loadProfileImages() {
        boolean isUserMale = user.isMale();

        // Shown only if the profile photo fails to load; unlike WelcomeFragment, no placeholder is
        // shown while loading.
        int placeholder = isUserMale ? R.drawable.onboarding_man_placeholder : R.drawable.onboarding_woman_placeholder;

        // The opposite-gender frame gets a fixed drawable, and the user's own frame gets the
        // loaded photo below.
        if (isUserMale) {
            mWomanImage.setImageResource(R.drawable.on_boarding_woman_photo);
        } else {
            mManImage.setImageResource(R.drawable.on_boarding_man_photo);
        }

        // Both the disk and memory caches are bypassed, so the photo at getPhotoPath is fetched
        // each time it is shown and a changed photo at the same path never comes from a stale
        // cache.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .error(placeholder);

        Glide.with(this)
                .load(ProfileManager.getInstance().getPhotoPath())
                .apply(options)
                .into(isUserMale ? mManImage : mWomanImage);
    }

    @OnClick(R.id.on_boarding_last_tip_btn)
    void onLastActionClicked() {
        // Reads the user stored in onViewCreated, so the branch matches the text chosen for the
        // button label.
        if (user.isMale()) {
            MainActivity.startWithSkipAlert(requireContext(), true);
        } else {
            AnalyticsHelper.logEvent(getActivity(), "tutorial_complete_profile_button_tap");
            MainActivity.startAtSection(getContext(), 3);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        user = ProfileManager.getInstance().getCurrentUser();
        loadProfileImages();
        // Title, text and button label use the same isMale test, so all three come from one
        // gendered set of strings.
        mTitle.setText(user.isMale() ? R.string.on_boarding_tip_title4_male : R.string.on_boarding_tip_title4_female);
        mText.setText(user.isMale() ? R.string.on_boarding_tip_text_4_male : R.string.on_boarding_tip_text_4_female);
        mFinalActionButton.setText(user.isMale() ? R.string.on_boarding_start_browsing_phrends : R.string.on_boarding_start_complete_profile);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_onboarding_share_drink_tip;
    }

}
