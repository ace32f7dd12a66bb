/*
 * Runs a camera preview on a TextureView and takes three frames in turn, each after a three-second
 * on-screen countdown, handing each to the presenter, which stores it and calls back showPhoto. A
 * Handler drives the countdown: startCountdown arms it, each message ticks it down, and at zero it
 * captures either the next photo in sequence or, once all three exist, the one photo whose check
 * box is ticked. The camera is opened when the texture becomes available or on resume, and
 * released on stop, and pending ticks are cancelled on stop and when the view is destroyed.
 * Submitting goes through the presenter, and success ends the session through the event bus.
 */
package com.melnevia.screens.authorization.signup.take_photo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnevia.R;
import com.melnevia.event.SessionEvent;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.CameraUtils;
import com.melnevia.view.MelneviaProgress;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Captures three photos and displays them on the screen
 */

public class TakePhotoFragment extends ButterKnifeFragment implements TakePhotoContract.View2, TextureView.SurfaceTextureListener {

    /**
     * Delay between countdown ticks; with a start value of 3, each shot fires about three seconds
     * after its countdown begins.
     */
    private static final int COUNTDOWN_INTERVAL_MS = 1000;
    private static final int MSG_COUNTDOWN = 1;
    /**
     * Number of photos per run, and also the value photoIndex holds once a run is finished, which
     * switches the handler into retake mode.
     */
    private static final int PHOTO_COUNT = 3;

    /**
     * Argument key read by openAvailableCamera to choose a front-facing rather than a back-facing
     * camera.
     */
    private static final String FRONT_CAMERA_EXTRA = "IS_FRONT_CAMERA";

    /**
     * List order matches photo indexes 0 to 2, so the position of a ticked box is the index used
     * for capture and retake.
     */
    @BindViews({R.id.photo_1_check_box, R.id.photo_2_check_box, R.id.photo_3_check_box})
    List<CheckBox> mPhotoCheckBoxes;

    @BindViews({R.id.photo_1, R.id.photo_2, R.id.photo_3})
    List<ImageView> mPhotoImages;

    @BindView(R.id.countdown)
    TextView mCountdownTextView;

    @BindView(R.id.camera_preview_main_texture)
    TextureView mTextureView;

    @BindView(R.id.progress)
    MelneviaProgress mProgress;

    @BindView(R.id.preview_gif)
    TextView mPreviewGifTextView;

    @BindView(R.id.retake_selected)
    TextView mRetakeSelectedTextView;

    @BindView(R.id.start_over)
    TextView mStartOverTextView;

    private Camera camera;
    private MediaActionSound shutterSound;
    /**
     * Preview size comes from the camera parameters and feeds the texture transform; cameraId is
     * the index actually opened, which the display orientation needs.
     */
    private int previewWidth, previewHeight, cameraId;

    private TakePhotoContract.Presenter presenter;

    /**
     * Cleared by startCountdown and set by finishCountdown; it outlives the view, so onViewCreated
     * uses it to redraw stored photos instead of starting a new run.
     */
    private boolean photosReady; // True if photos have been taken and previews are present

    /**
     * Starts at PHOTO_COUNT so the handler treats the run as finished until onStartOverClicked
     * resets it to 0.
     */
    private int photoIndex = PHOTO_COUNT; // The index of the photo we're currently taking
    private int countdownValue = 0; // The value of the counter in seconds

    /**
     * A handler that controls the countdown timers and photo capture
     */
    private final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick lowers the counter: starting from 3, the ticks at 1 s and 2 s show 2 and
            // 1, and the tick at 3 s reaches 0 and takes a shot.
            countdownValue--;

            if (countdownValue > 0) { // Countdown still running, show the remaining seconds
                mCountdownTextView.setText(String.valueOf(countdownValue));
                countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, COUNTDOWN_INTERVAL_MS);
            } else if (photoIndex > PHOTO_COUNT - 1) { // All photos captured, retake the selected one
                // Controls are re-enabled before the check, so a retake with no box ticked ends
                // without a capture.
                finishCountdown();
                final int selectedPhoto = findCheckedPhotoIndex();

                if (selectedPhoto == -1) {
                    return;
                }

                capturePhoto(selectedPhoto);
            } else { // Capture a photo
                // Sequential mode: indexes 0, 1 and 2 are captured in turn, each followed by a
                // fresh three-second countdown; after index 2 the index becomes 3 and the run
                // finishes.
                capturePhoto(photoIndex);
                photoIndex += 1;

                if (photoIndex <= PHOTO_COUNT - 1) {
                    startCountdown();
                } else {
                    finishCountdown();
                }
            }
        }
    };

    public static TakePhotoFragment newInstance(boolean isFrontCamera) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        Bundle args = new Bundle();
        args.putBoolean(FRONT_CAMERA_EXTRA, isFrontCamera);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the position of the first ticked box, or -1 when none is ticked; onPreviewSelected
     * keeps at most one box ticked.
     */
    private int findCheckedPhotoIndex() {
        for (int i = 0; i < mPhotoCheckBoxes.size(); i++) {
            final CheckBox checkBox = mPhotoCheckBoxes.get(i);
            final boolean isChecked = checkBox.isChecked();
            if (isChecked) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Opens the first camera whose facing matches the argument and records its index in cameraId.
     * If none matches or opening fails, it tries camera 0. It returns null when the device reports
     * no cameras or when the final attempt throws.
     */
    @Nullable
    private Camera openAvailableCamera() {

        final Camera.CameraInfo info = new Camera.CameraInfo();
        final int numCameras = Camera.getNumberOfCameras();

        if (numCameras == 0) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Device without camera"));
            return null;
        }

        // These CameraInfo facing constants are compared directly with info.facing in the loop
        // below.
        final int lookupCameraId = getArguments().getBoolean(FRONT_CAMERA_EXTRA)
                ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;

        for (int lookupIndex = 0; lookupIndex < numCameras; lookupIndex++) {

            try {
                Camera.getCameraInfo(lookupIndex, info);
            } catch (RuntimeException e) {
                Timber.e(e, "Camera failed to open");
            }

            if (info.facing == lookupCameraId) {
                try {
                    cameraId = lookupIndex;
                    return Camera.open(cameraId);
                } catch (RuntimeException e) {
                    Timber.e("Camera failed to open: " + e.getLocalizedMessage());
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Camera failed to open: " + e.getLocalizedMessage()));
                }
            }
        }

        // Fallback when no matching camera was opened, for example on a device with only a back
        // camera when the front one was asked for.
        if (numCameras > 0) { // Open the first available
            try {
                cameraId = 0;
                return Camera.open(cameraId);
            } catch (RuntimeException e) {
                Timber.e("Camera failed to open: " + e.getLocalizedMessage());
                FirebaseCrashlytics.getInstance().recordException(new Exception("Camera failed to open: " + e.getLocalizedMessage()));
            }
        }

        return null;
    }

    /**
     * Releases any camera already held, so a second call does not leave the old one open. It then
     * sets orientation, focus and preview size before attaching the texture and starting the
     * preview. Setup errors are printed and setup carries on.
     */
    private void openCamera(final SurfaceTexture previewSurfaceTexture) {
        releaseCamera();

        camera = openAvailableCamera();

        if (camera == null) {
            // Without a camera the screen cannot work; dismissing this dialog pops the fragment
            // off the back stack.
            showInfoDialogWithListener(getString(R.string.error_camera), getString(R.string.error_cant_init_camera), this::closeOnCameraError);
            return;
        }

        CameraUtils.setCameraDisplayOrientation(getContext(), cameraId, camera);

        Camera.Parameters parameters = camera.getParameters();
        // Continuous video focus is applied only when the device lists it; otherwise the default
        // focus mode stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stored for CameraUtils.getPreviewTransform, which the texture callbacks use to map the
        // preview size onto the view size.
        this.previewWidth = parameters.getPreviewSize().width;
        this.previewHeight = parameters.getPreviewSize().height;

        try {
            camera.setPreviewTexture(previewSurfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards against the dialog being dismissed after the fragment was detached, when there is no
     * fragment manager to pop.
     */
    private void closeOnCameraError(final DialogInterface dialog){
        if(!isAdded() || getFragmentManager() == null){
            return;
        }
        getFragmentManager().popBackStack();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_take_photo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TakePhotoPresenter(this);
        shutterSound = new MediaActionSound();
    }

    /**
     * Pending ticks are removed here because the handler writes to mCountdownTextView and reads
     * from mTextureView, which belong to the view being destroyed.
     */
    @Override
    public void onDestroyView() {
        cancelCountdown();
        super.onDestroyView();
    }

    @OnClick(R.id.preview_gif)
    void onPreviewGifClicked() {
        presenter.submitPhotos();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // onStop released the camera, but a texture that is already available fires no new
        // callback, so the open path is run by hand on resume.
        if (camera == null && mTextureView.isAvailable()) {
            onSurfaceTextureAvailable(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
        }
    }

    /**
     * Restarts the full run from photo 0; photos already stored in the presenter are replaced one
     * by one as the new shots are taken.
     */
    @OnClick(R.id.start_over)
    void onStartOverClicked() {
        photoIndex = 0;
        startCountdown();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Cancelling the countdown here means no shot is taken while the screen is not visible.
     */
    @Override
    public void onStop() {
        cancelCountdown();
        releaseCamera();
        super.onStop();
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself after this call.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }

        return true;
    }

    /**
     * Recomputes the preview-to-view transform for the new size; without a camera there is no
     * preview size to map from.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (camera == null) {
            return;
        }

        final Matrix matrix = CameraUtils.getPreviewTransform(previewWidth, previewHeight, width, height);
        mTextureView.setTransform(matrix);
    }

    /**
     * The camera is opened only if CAMERA permission is already granted; without it the preview
     * stays blank and no transform is set.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(surface);
        }

        if (camera == null) {
            return;
        }

        final Matrix matrix = CameraUtils.getPreviewTransform(previewWidth, previewHeight, width, height);
        mTextureView.setTransform(matrix);
    }

    /**
     * A ticked box plus this tap starts a countdown through the presenter; because photoIndex is 3
     * after a full run, the handler captures into the ticked index instead of advancing.
     */
    @OnClick(value = R.id.retake_selected)
    protected void retakeSelected() {
        final int retakeIndex = findCheckedPhotoIndex();

        if (retakeIndex == -1) { // If no photo is selected, alert the user
            showMessage(getString(R.string.select_preview));
            return;
        }

        presenter.retakePhoto(retakeIndex);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextureView.setSurfaceTextureListener(this);
        if (!photosReady) { // All pictures aren't defined yet, take them all
            onStartOverClicked();
        } else { // All pictures are here, display the results
            // The presenter lives as long as the fragment, so photos taken before the view was
            // recreated are redrawn here by index.
            final List<Bitmap> photos = presenter.getPhotos();
            for (int i = 0; i < photos.size(); i++) {
                final Bitmap photo = photos.get(i);
                showPhoto(photo, i);
            }

            setPreviewEnabled(true);
        }
    }

    /**
     * Starts a three-second countdown and disables retake and start over, so a second countdown
     * cannot be queued on top of this one.
     */
    private void startCountdown() {
        photosReady = false;
        countdownValue = 3;
        mCountdownTextView.setText(String.valueOf(countdownValue));
        mCountdownTextView.setVisibility(View.VISIBLE);
        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, COUNTDOWN_INTERVAL_MS);
        mRetakeSelectedTextView.setEnabled(false);
        mStartOverTextView.setEnabled(false);
    }

    /**
     * Ends a countdown run, hides the counter and re-enables the retake and start-over controls.
     */
    private void finishCountdown() {
        photosReady = true;
        mCountdownTextView.setVisibility(View.GONE);
        mRetakeSelectedTextView.setEnabled(true);
        mStartOverTextView.setEnabled(true);
    }

    private void cancelCountdown() {
        countdownHandler.removeMessages(MSG_COUNTDOWN);
    }

    /**
     * The field is set to null after release so that later camera == null checks, as in onResume,
     * see the camera as gone.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Copies the frame currently drawn on the TextureView, so the result is what the user sees
     * rather than a full camera picture.
     */
    private void capturePhoto(final int index) {
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);

        // getBitmap returns null when the surface texture is not available; the shot is then
        // skipped without calling the presenter, while the handler still advances photoIndex.
        final Bitmap bitmap = mTextureView.getBitmap();

        if (bitmap == null) {
            return;
        }

        final Matrix matrix = new Matrix();
        Matrix transform = mTextureView.getTransform(matrix);

        float[] values = new float[9];
        transform.getValues(values);

        // Only the scale terms of the preview transform are used, so a 1080x1920 bitmap under
        // scales 1.0 and 1.2 becomes 1080x2304; translation is not applied.
        float scaledWidth = values[Matrix.MSCALE_X];
        float scaledHeight = values[Matrix.MSCALE_Y];

        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                (int) (scaledWidth * bitmap.getWidth()),
                (int) (scaledHeight * bitmap.getHeight()),
                false);

        // The presenter stores the bitmap at this index and calls back showPhoto and
        // setPreviewEnabled.
        presenter.savePhoto(scaledBitmap, index);
    }

    @Override
    public void onRetakeRequested() {
        startCountdown();
    }

    /**
     * index must be 0 to 2 to match the mPhotoImages list.
     */
    @Override
    public void showPhoto(final Bitmap photo, final int index) {
        mPhotoImages.get(index).setImageBitmap(photo);
    }

    @Override
    public void setPreviewEnabled(final boolean enabled) {
        mPreviewGifTextView.setEnabled(enabled);
    }

    /**
     * While a submission is in flight all three actions are disabled; the presenter's error and
     * success callbacks call this with false to re-enable them.
     */
    @Override
    public void showProgress(final boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        mPreviewGifTextView.setEnabled(!show);
        mRetakeSelectedTextView.setEnabled(!show);
        mStartOverTextView.setEnabled(!show);
    }

    @Override
    public void onPhotosSubmitted() {
        EventBus.getDefault().post(new SessionEvent.SessionEndEvent());
    }

    /**
     * Set up the radio behavior, only one check box can be selected at any given time
     */
    @OnCheckedChanged({R.id.photo_1_check_box, R.id.photo_2_check_box, R.id.photo_3_check_box})
    void onPreviewSelected(final CheckBox radioButton, final boolean checked) {
        // Unchecking the other boxes below fires this listener again with checked false, which
        // returns here, so the loop never recurses further.
        if (!checked) {
            return;
        }

        for (final CheckBox checkBox : mPhotoCheckBoxes) {
            if (checkBox != radioButton) {
                checkBox.setChecked(false);
            }
        }
    }
}
