/*
 * Shows a sample animated profile picture during sign-up and asks for camera access before moving
 * on. The presenter is built in onCreate, the views are bound in onCreateView, and a looping
 * three-frame sample starts in onViewCreated. Clicks and the camera permission result go to the
 * presenter. The presenter then calls the view methods here to switch between the prompt and the
 * not-photogenic text, pop the back stack, advance the sign-up activity or open onboarding.
 */
package com.melnevia.screens.authorization.signup.gif_example;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.base.BaseFragment;
import com.melnevia.screens.onboarding.OnBoardingActivity;

public class GifExampleFragment extends BaseFragment implements GifExampleContract.GifExampleView {

    /**
     * Ties the CAMERA request in onFireUpGifBooth to its result in onRequestPermissionsResult;
     * results with any other code are ignored there.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 33;
    private GifExampleContract.GifExamplePresenter presenter;

    @BindView(R.id.subtitle)
    TextView mSubtitleTextView;

    @BindView(R.id.title)
    TextView mTitleTextView;

    @BindView(R.id.sample_photo_1)
    ViewGroup mSamplePhoto1ViewGroup;

    @BindView(R.id.sample_photo_2)
    ViewGroup mSamplePhoto2ViewGroup;

    @BindView(R.id.profile_pic_sample)
    ImageView mProfilePicSampleImageView;

    public static GifExampleFragment newInstance() {
        return new GifExampleFragment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds the skip state and keeps this fragment as its view, so it lives as
        // long as the fragment instance rather than its view.
        presenter = new GifExamplePresenterImpl(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gif_example, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // GifExamplePresenterImpl.start has an empty body, so this call changes nothing.
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three frames of 1000 ms each, with a 50 ms fade in and a 300 ms fade out, make a cycle
        // of about three seconds. oneShot keeps its default of false, so the sample loops.
        AnimationDrawable animation = new AnimationDrawable();
        animation.setEnterFadeDuration(50);
        animation.setExitFadeDuration(300);
        animation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.ani_first), 1000);
        animation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.ani_second), 1000);
        animation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.ani_third), 1000);
        mProfilePicSampleImageView.setImageDrawable(animation);
        animation.start();
    }

    @OnClick(R.id.fire_up_gif_booth)
    protected void onFireUpGifBooth() {
        // The answer arrives later in onRequestPermissionsResult under this request code.
        requestPermissions(new String[] { Manifest.permission.CAMERA }, CAMERA_PERMISSION_REQUEST_CODE);
    }

    @OnClick(R.id.skip_step)
    protected void onSkipClicked() {
        presenter.onSkipPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant moves to the next step. Any other outcome shows the hint snackbar only when no
        // rationale would be shown; otherwise the screen stays as it is, so the user can tap
        // again.
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onCameraPermissionGranted();
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // user clicked on 'never ask again'
                    showPermissionSnackbar(R.string.gif_setup_camera_not_granted,
                            R.string.gif_setup_camera_permission_hint);
                }
            }
        }
    }

    @Override
    public void goToSignUpNext() {
        ((SignUpActivity) getActivity()).showGifBoothStep();
    }

    @Override
    public void popBackStackIfVisible() {
        // Hands the decision to the presenter. After a skip it restores the prompt; otherwise it
        // calls popBackStack.
        presenter.onContinue();
    }

    @Override
    public void openOnboardingAndFinish() {
        OnBoardingActivity.launch(getActivity());
        // Finishing after the launch means back from onboarding does not return to this activity.
        getActivity().finish();
    }

    @Override
    public void showNotFeelingPhotogenic() {
        // Swaps the title, subtitle and sample group for the text shown after the first skip.
        // showTakeAnimatedPicPrompt reverses exactly these four changes.
        mTitleTextView.setText(R.string.not_feeling_photogenic);
        mSubtitleTextView.setText(getString(R.string.not_feeling_photogenic_description));
        mSamplePhoto1ViewGroup.setVisibility(View.GONE);
        mSamplePhoto2ViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void popBackStack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void showTakeAnimatedPicPrompt() {
        mTitleTextView.setText(R.string.take_your_animated_profile_pic);
        mSubtitleTextView.setText(getString(R.string.you_can_retake_picture));
        mSamplePhoto1ViewGroup.setVisibility(View.VISIBLE);
        mSamplePhoto2ViewGroup.setVisibility(View.GONE);
    }
}
