/*
 * Hosts the sign-up flow as a series of fragments swapped into a single container under a toolbar
 * titled for registration. start() passes a profile status as its enum name in an intent extra,
 * and onCreate() parses it back to pick the first step: personal info, phone, GIF example or
 * name/password. Later steps are reached when fragments call the public show...Step methods, or
 * when EventBus session events swap in the GIF preview or photo screen. The toolbar back button
 * and the system back key both go through popBackStackOrFinish().
 */
package com.melnevia.screens.authorization.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.event.SessionEvent;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.screens.authorization.KeyboardHidingScreen;
import com.melnevia.screens.authorization.signup.connect_phone.ConnectPhoneFragment;
import com.melnevia.screens.authorization.signup.gif_booth.GifBoothFragment;
import com.melnevia.screens.authorization.signup.gif_example.GifExampleFragment;
import com.melnevia.screens.authorization.signup.gif_preview.GifPreviewFragment;
import com.melnevia.screens.authorization.signup.name_password.NamePasswordFragment;
import com.melnevia.screens.authorization.signup.personal_info.PersonalInfoFragment;
import com.melnevia.screens.authorization.signup.take_photo.TakePhotoFragment;
import com.melnevia.screens.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

public class SignUpActivity extends KeyboardHidingScreen {

    /**
     * Key written by start() and read by onCreate(); both sides must use this same constant.
     */
    private static final String USER_STATUS_EXTRA = "EXTRA_USER_STATUS";
    private ConnectPhoneFragment connectPhoneFragment;
    private GifBoothFragment gifBoothFragment;
    private GifExampleFragment gifExampleFragment;
    private NamePasswordFragment namePasswordFragment;
    private PersonalInfoFragment personalInfoFragment;
    @BindView(R.id.toolbar_text)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * With newTask true, the two flags clear the existing task so this activity becomes its root;
     * userStatus must be non-null because name() is called on it.
     */
    public static void start(Context context, ProfileStatus userStatus, boolean newTask) {
        Intent intent = new Intent(context, SignUpActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra(USER_STATUS_EXTRA, userStatus.name());
        context.startActivity(intent);
    }

    /**
     * Only reached from the default branch of onCreate, so name/password is the step for any
     * status not handled there.
     */
    private void showNamePasswordStep() {
        addFragment(namePasswordFragment, R.id.fragment_container);
    }

    /**
     * onCreate passes false so the first screen is not a back-stack entry; back from it then
     * reaches finish(), while fragments pass true to allow returning to the previous step.
     */
    public void showConnectPhoneStep(boolean isBackStackQuote) {
        replaceFragment(connectPhoneFragment, isBackStackQuote, R.id.fragment_container, null);
    }

    public void showGifBoothStep() {
        replaceFragment(gifBoothFragment, true, R.id.fragment_container, null);
    }

    /**
     * Picks one of three cases: a visible fragment with back-stack entries handles back itself;
     * entries with no visible fragment are popped here; with an empty back stack the activity
     * finishes.
     */
    @Override
    public void popBackStackOrFinish() {
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && currentFragment != null && currentFragment.isVisible()) {
            currentFragment.popBackStackIfVisible();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void showGifExampleStep(boolean isBackStackQuote) {
        replaceFragment(gifExampleFragment, isBackStackQuote, R.id.fragment_container, null);
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClicked() {
        popBackStackOrFinish();
    }

    @Override
    public void onBackPressed() {
        popBackStackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_with_toolbar);
        ButterKnife.bind(this);

        namePasswordFragment = NamePasswordFragment.newInstance();
        personalInfoFragment = PersonalInfoFragment.newInstance();
        connectPhoneFragment = ConnectPhoneFragment.newInstance();
        gifExampleFragment = GifExampleFragment.newInstance();
        gifBoothFragment = GifBoothFragment.newInstance(true);

        mTitle.setText(R.string.registration);

        String userStatusString = getIntent().getStringExtra(USER_STATUS_EXTRA);
        // Enum.valueOf throws if the extra is missing or is not a constant name, so every launch
        // must go through start() or set the same extra.
        ProfileStatus userStatus = ProfileStatus.valueOf(userStatusString);
        Timber.v("userStatus -> %s", userStatus);

        // On recreation the fragment manager restores the container's fragments, so the initial
        // step is added only on a fresh start to avoid stacking a second copy.
        if (savedInstanceState == null) switch (userStatus) {
            case PERSONAL_INFO_EMPTY:
                showPersonalInfoStep();
                break;
            case PHONE_EMPTY:
                showConnectPhoneStep(false);
                break;
            case GIF_EMPTY:
                showGifExampleStep(false);
                break;
            default:
                showNamePasswordStep();
                break;
        }
        setSupportActionBar(mToolbar);
    }

    /**
     * Called by EventBus for a SessionEndEvent while this activity is a registered subscriber,
     * replacing the current step with the GIF preview on the back stack.
     */
    @Subscribe
    public void showPreviewGif(SessionEvent.SessionEndEvent event) {
        replaceFragment(GifPreviewFragment.newInstance(true, false), true, R.id.fragment_container, null);
    }

    @Subscribe
    public void showTakePhoto(SessionEvent.SessionActiveEvent event) {
        // The event's active flag is passed straight into the photo fragment it opens.
        replaceFragment(TakePhotoFragment.newInstance(event.isActive()), true, R.id.fragment_container, null);
    }

    public void showPersonalInfoStep() {
        addFragment(personalInfoFragment, R.id.fragment_container);
    }
}
