/*
 * Lets the user review the captured animated picture, pick a filter, and accept, reject or skip
 * it. Arguments read in onCreate decide whether skip is offered and what accept and completion do.
 * The presenter is created in onCreate and receives the thumbnail size once the views exist. It
 * answers with showFilterPreviews to start the looping preview and fill the five thumbnails, with
 * setActive to lock the controls while work runs, and with onPreviewComplete to open onboarding or
 * post a session event.
 */
package com.melnevia.screens.authorization.signup.gif_preview;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.event.SessionEvent;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.onboarding.OnBoardingActivity;
import com.melnevia.view.MelneviaProgress;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GifPreviewFragment extends ButterKnifeFragment implements GifPreviewContract.GifPreviewView {

    /**
     * Both flags travel in the fragment arguments, so they survive re-creation; newInstance sets
     * them.
     */
    private static final String ARG_IS_FIRST_SETUP = "is_first_setup";
    private static final String ARG_IS_TAKE_ANOTHER_GIF = "is_take_another_gif";

    @BindView(R.id.preview_gif)
    ImageView mPreviewImage;

    @BindView(R.id.progress)
    MelneviaProgress mProgress;

    @BindView(R.id.accept_gif)
    View mAcceptGifButton;

    @BindView(R.id.reject_gif)
    View mRejectButton;

    @BindView(R.id.skip_step)
    TextView mSkipButton;

    @BindView(R.id.preview_no_filter)
    ImageView mNoFilterImage;

    @BindView(R.id.preview_rise_filter)
    ImageView mMonoFilterImage;

    @BindView(R.id.preview_amaro_filter)
    ImageView mVintageFilterImage;

    @BindView(R.id.preview_early_bird_filter)
    ImageView mSpringFilterImage;

    @BindView(R.id.preview_lomo_filter)
    ImageView mSummerFilterImage;

    @BindViews({R.id.preview_no_filter, R.id.preview_rise_filter, R.id.preview_amaro_filter, R.id.preview_early_bird_filter, R.id.preview_lomo_filter})
    List<ImageView> mFilters;

    @BindDimen(R.dimen.filter_preview_photo_size)
    int mPreviewSize;

    private boolean isFirstSetup;
    private boolean isTakeAnotherGif;
    private AnimationDrawable previewAnimation;
    private GifPreviewContract.GifPreviewPresenter presenter;

    public static GifPreviewFragment newInstance(boolean isFirstSetup, boolean isTakeAnotherGif) {
        GifPreviewFragment fragment = new GifPreviewFragment();

        Bundle extras = new Bundle();
        extras.putBoolean(ARG_IS_FIRST_SETUP, isFirstSetup);
        extras.putBoolean(ARG_IS_TAKE_ANOTHER_GIF, isTakeAnotherGif);
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gif_preview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the arguments exist, which holds when the fragment is made through newInstance.
        isFirstSetup = getArguments().getBoolean(ARG_IS_FIRST_SETUP);
        isTakeAnotherGif = getArguments().getBoolean(ARG_IS_TAKE_ANOTHER_GIF);

        presenter = new GifPreviewPresenterImpl(this, getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSkipButton.setVisibility(isFirstSetup ? View.VISIBLE : View.GONE);
        // Passes the bound thumbnail size, in pixels, to the presenter once the views are bound.
        presenter.setPreviewSize(mPreviewSize);
    }

    @OnClick(R.id.accept_gif)
    protected void onAcceptGif() {
        presenter.acceptGif(isTakeAnotherGif);
    }

    @OnClick(R.id.reject_gif)
    protected void onRejectGif() {
        presenter.rejectGif();
    }

    @OnClick(R.id.skip_step)
    protected void onSkipStepClicked() {
        AnalyticsHelper.logEvent(getActivity(), "sign_up_skip_2_gif");
        presenter.onSkipStep();
    }

    /**
     * A click on the already selected thumbnail does nothing. Otherwise every thumbnail is
     * deselected before the clicked one is marked, so exactly one stays selected.
     */
    @OnClick({R.id.preview_no_filter, R.id.preview_rise_filter, R.id.preview_amaro_filter, R.id.preview_early_bird_filter, R.id.preview_lomo_filter})
    void onFilterClick(View v) {
        if (v.isSelected()) {
            return;
        }

        for (ImageView imageView : mFilters) {
            imageView.setSelected(false);
        }

        // Maps the thumbnails, in layout order, to filter ids 0, 1, 3, 4 and 5.
        switch (v.getId()) {
            case R.id.preview_no_filter:
                presenter.applyFilter(0);
                break;
            case R.id.preview_rise_filter:
                presenter.applyFilter(1);
                break;
            case R.id.preview_amaro_filter:
                presenter.applyFilter(3);
                break;
            case R.id.preview_early_bird_filter:
                presenter.applyFilter(4);
                break;
            case R.id.preview_lomo_filter:
                presenter.applyFilter(5);
                break;
        }

        v.setSelected(true);
    }

    @Override
    public void showFilterPreviews(GifPreviewPresenterImpl.FramePair framePair) {
        // The original frames drive the large looping preview, and their first frame becomes the
        // no-filter thumbnail. processedFrames needs at least four entries; indexes 0 to 3 fill
        // the other thumbnails in layout order, or get throws IndexOutOfBoundsException.
        List<Bitmap> originalFrames = framePair.getOriginalFrames();
        playPreviewFrames(originalFrames);

        List<Bitmap> processedFrames = framePair.getProcessedFrames();
        mNoFilterImage.setImageBitmap(originalFrames.get(0));
        // Starts with no-filter selected, so clicking it again is ignored by onFilterClick.
        mNoFilterImage.setSelected(true);
        mMonoFilterImage.setImageBitmap(processedFrames.get(0));
        mVintageFilterImage.setImageBitmap(processedFrames.get(1));
        mSpringFilterImage.setImageBitmap(processedFrames.get(2));
        mSummerFilterImage.setImageBitmap(processedFrames.get(3));
    }

    @Override
    public void onPreviewLoadFailed() {
        popBackStackIfVisible();
    }

    @Override
    public void setActive(boolean active) {
        // While active, the progress indicator shows and the accept, skip, reject and filter
        // controls are disabled; inactive reverses both.
        mProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        setControlsEnabled(!active);
    }

    private void trackTakeGifEvent() {
        AnalyticsHelper.logEvent(getActivity(), "sign_up_take_gif");
    }

    private void setControlsEnabled(boolean enabled) {
        mAcceptGifButton.setEnabled(enabled);
        mSkipButton.setEnabled(enabled);
        mRejectButton.setEnabled(enabled);

        for (ImageView filter : mFilters) {
            filter.setEnabled(enabled);
        }
    }

    @Override
    public void playPreviewFrames(List<Bitmap> frames) {
        // Frames can arrive after the fragment is detached, when getResources would throw
        // IllegalStateException, so they are dropped.
        if (!isAdded()) {
            return;
        }

        // Stops the previous loop before it is replaced, so a filter change does not leave two
        // animations scheduling frames.
        if (previewAnimation != null && previewAnimation.isRunning()) {
            previewAnimation.stop();
        }

        previewAnimation = new AnimationDrawable();
        previewAnimation.setEnterFadeDuration(50);
        previewAnimation.setExitFadeDuration(300);
        // Each frame lasts 1000 ms with the same fades as the example screen; five frames, for
        // example, give a five-second loop.
        previewAnimation.setOneShot(false);

        for (int i = 0; i < frames.size(); i++) {
            previewAnimation.addFrame(new BitmapDrawable(getResources(), frames.get(i)), 1000);
        }

        previewAnimation.run();

        mPreviewImage.setImageDrawable(previewAnimation);
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter before the base teardown, while the views still exist.
        presenter.dispose();

        super.onDestroyView();
    }

    @Override
    public void showError(ApiError error) {
        showErrorDialog(error.getMessage());
    }

    @Override
    public void openOnboardingAndFinish() {
        OnBoardingActivity.launch(getActivity());
        getActivity().finish();
    }

    @Override
    public void onPreviewComplete() {
        // On first setup this logs the take-gif event and hands over to onboarding. Otherwise it
        // posts the session event on the default EventBus for its subscribers.
        if (isFirstSetup) {
            trackTakeGifEvent();

            OnBoardingActivity.launch(getActivity());
            getActivity().finish();
        } else {
            EventBus.getDefault().post(new SessionEvent.SessionNoneEvent());
        }
    }
}
