/*
 * Routes a newly onboarded user to a first screen and hosts the onboarding fragments. The static
 * launch method stamps the last match modal request time in AppPrefs, then sends users seeking the
 * same gender straight to MainActivity, male users to FirstMessageActivity, and everyone else to
 * this activity. Here onCreate shows WelcomeFragment. WelcomeFragment's tips button posts a
 * SearchActionDefault event, and showProTips answers it by adding ProTipsFragment to the same
 * container. The close button and the back key both log the start-browsing event and open
 * MainActivity.
 */
package com.melnevia.screens.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.events.SearchAction;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.onboarding.first_message.FirstMessageActivity;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.UrlOpener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Introduces the user to the app - display initial tips and welcome user, show main route and first message for male users.
 */
public class OnBoardingActivity extends BaseActivity {

    @BindView(R.id.close_btn)
    ImageButton mCloseButton;

    /**
     * Called only after onCreate makes the status bar transparent; it gives the close button a top
     * margin equal to the status bar height, so the button sits below the bar, and keeps a
     * wrap-content size.
     */
    private void applyStatusBarMargin() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, UrlOpener.getStatusBarHeight(this), 0, 0);
        mCloseButton.setLayoutParams(layoutParams);
    }

    public static void launch(Context context) {
        PhrendUser user = ProfileManager.getInstance().getCurrentUser();
        // The timestamp is written before the branch, so every route records it, including the two
        // that never open this activity.
        recordMatchModalRequest(context);

        // The order of the checks matters: a male user who seeks the same gender goes to
        // MainActivity, not FirstMessageActivity.
        if (user.isSeekingSameGender()) {
            MainActivity.startWithSkipAlert(context, true);
        } else if (user.isMale()) {
            FirstMessageActivity.launch(context);
        } else {
            context.startActivity(new Intent(context, OnBoardingActivity.class));
        }

    }

    private static void recordMatchModalRequest(Context context) {
        AppPrefs.putLong(context, "PREF_LAST_MATCH_MODAL_REQUEST_TIME", System.currentTimeMillis());
    }

    @OnClick(R.id.close_btn)
    void closeClicked() {
        AnalyticsHelper.logEvent(this, "tutorial_start_browsing");
        MainActivity.startWithSkipAlert(this, true);
    }

    @Override
    public void onBackPressed() {
        // super runs first, then closeClicked logs the event and opens MainActivity, so back
        // behaves like the close button.
        super.onBackPressed();
        closeClicked();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UrlOpener.setStatusBarTransparent(this);
            applyStatusBarMargin();
        }

        // After a configuration change the fragment manager restores its fragments itself; adding
        // WelcomeFragment again would stack a duplicate on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }

        addFragment(WelcomeFragment.newInstance(), R.id.fragment_container);
    }

    /**
     * Receives the SearchActionDefault event that WelcomeFragment posts on EventBus; addFragment
     * puts ProTipsFragment into the same container that WelcomeFragment uses.
     */
    @Subscribe
    public void showProTips(SearchAction.SearchActionDefault event) {
        addFragment(ProTipsFragment.newInstance(), R.id.fragment_container);
    }
}
