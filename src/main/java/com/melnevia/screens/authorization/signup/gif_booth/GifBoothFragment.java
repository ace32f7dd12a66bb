/*
 * Shows a live camera preview for the gif booth sign-up step and sends skip and countdown taps to
 * GifBoothPresenter, while handling tips and camera swaps itself. The choice of camera lives in
 * the fragment arguments under KEY_IS_FRONT_CAMERA and defaults to front. openCamera releases any
 * open camera first, then records the preview size. updatePreviewTransform turns that size into a
 * CameraUtils matrix that fits the preview to the TextureView.
 */
package com.melnevia.screens.authorization.signup.gif_booth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.dialog.GifTipsDialog;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.onboarding.OnBoardingActivity;
import com.melnevia.util.CameraUtils;

import java.util.List;

/**
 * Camera preview step drawn on a TextureView. The camera opens when the surface becomes available
 * or the fragment resumes, and is released when the surface is destroyed or the fragment pauses.
 */
public class GifBoothFragment extends ButterKnifeFragment implements GifBoothContract.View, TextureView.SurfaceTextureListener {
    public static final String TAG = "GifBoothFragment";

    private static final String KEY_IS_FIRST_SETUP = "is_first_setup";

    private static final String KEY_IS_FRONT_CAMERA = "IS_FRONT_CAMERA";


    @BindView(R.id.front_facing_camera_preview_container)
    TextureView mCameraPreviewTextureView;

    @BindView(R.id.skip_step)
    TextView mSkipButton;

    @BindView(R.id.gif_booth_separator)
    View mActionSeparatorView;

    @BindView(R.id.start_countdown)
    TextView mStartCountdownButton;

    private GifBoothContract.Presenter presenter;

    /**
     * Read once from the arguments. It controls whether the skip button and separator show and
     * whether skipping is logged.
     */
    private boolean isFirstSetup;

    private Camera camera;

    /**
     * Set by openCamera only after startPreview succeeds; until then they keep their earlier
     * values, which start at 0.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Set only in onSurfaceTextureAvailable. onResume and camera swaps reuse these, while size
     * changes pass their new size straight to updatePreviewTransform.
     */
    private int surfaceWidth;
    private int surfaceHeight;

    private SurfaceTexture surfaceTexture;


    public static GifBoothFragment newInstance(boolean isFirstSetup) {
        GifBoothFragment fragment = new GifBoothFragment();

        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_FIRST_SETUP, isFirstSetup);
        // Every new instance starts on the front camera; only onSwapCameraClicked changes this
        // entry.
        args.putBoolean(KEY_IS_FRONT_CAMERA, true);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gif_booth;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is non-null only when the fragment was made through newInstance.
        isFirstSetup = getArguments().getBoolean(KEY_IS_FIRST_SETUP);

        presenter = new GifBoothPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering here lets onSurfaceTextureAvailable open the camera the first time the
        // surface is ready.
        mCameraPreviewTextureView.setSurfaceTextureListener(this);
        mSkipButton.setVisibility(isFirstSetup ? View.VISIBLE : View.GONE);
        mActionSeparatorView.setVisibility(isFirstSetup ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the fragment resumes with its surface still there, the availability callback does
        // not fire again, so the camera is reopened here. The null check prevents opening a second
        // camera.
        if (camera == null && mCameraPreviewTextureView != null && mCameraPreviewTextureView.isAvailable()) {
            surfaceTexture = mCameraPreviewTextureView.getSurfaceTexture();

            int cameraId = isFrontCamera()
                                    ? CameraUtils.getFrontCameraId()
                                    : CameraUtils.getBackCameraId();

            openCamera(cameraId);
            updatePreviewTransform(surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void onPause() {
        // Released before super.onPause() so the camera device is freed whenever the fragment
        // leaves the foreground.
        releaseCamera();

        super.onPause();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        surfaceWidth = width;
        surfaceHeight = height;

        // Without the CAMERA permission, the step cannot work, so the host activity is closed
        // after a toast.
        if (!hasCameraPermission()){
            Activity activity = getActivity();

            Toast.makeText(activity, R.string.gif_setup_camera_not_granted, Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }

        int cameraId = isFrontCamera()
                                ? CameraUtils.getFrontCameraId()
                                : CameraUtils.getBackCameraId();

        openCamera(cameraId);
        updatePreviewTransform(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        updatePreviewTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();

        // Returning true lets the TextureView release the SurfaceTexture itself once the camera is
        // freed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Do nothing.
    }

    @Override
    public void openOnboarding() {
        OnBoardingActivity.launch(getContext());
        getActivity().finish();
    }

    @OnClick(R.id.skip_step)
    void onSkipStepClicked() {
        // Only skips during first setup are logged, but the presenter skips in every case.
        if (isFirstSetup) {
            AnalyticsHelper.logEvent(getActivity(), "sign_up_skip_2_gif");
        }

        presenter.skipStep();
    }

    @OnClick(R.id.gif_booth_tips)
    void onGifTipsClicked() {
        GifTipsDialog.newInstance().show(getChildFragmentManager(), null);
    }

    @OnClick(R.id.start_countdown)
    void onStartCountdownClicked() {
        presenter.startCountdown(isFrontCamera());
    }

    @OnClick(R.id.swap_camera_btn)
    void onSwapCameraClicked() {
        // The new choice is written back into the arguments so later calls to isFrontCamera() in
        // onResume or the countdown see it.
        boolean isFrontCamera = !isFrontCamera();

        getArguments().putBoolean(KEY_IS_FRONT_CAMERA, isFrontCamera);

        int cameraId = isFrontCamera
                            ? CameraUtils.getFrontCameraId()
                            : CameraUtils.getBackCameraId();

        openCamera(cameraId);
        updatePreviewTransform(surfaceWidth, surfaceHeight);
    }

    private void openCamera(int cameraId) {
        releaseCamera();

        try {
            // A negative id falls back to Camera.open(), which opens the first back-facing camera.
            camera = cameraId >= 0
                            ? Camera.open(cameraId)
                            : Camera.open();

            CameraUtils.setCameraDisplayOrientation(getContext(), cameraId, camera);

            camera.setPreviewTexture(surfaceTexture);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            camera.startPreview();
        } catch (Exception e) {
            // Returning here skips recording the preview size, so any later transform uses the
            // previous size.
            return;
        }

        Camera.Parameters params = camera.getParameters();

        Camera.Size previewSize = params.getPreviewSize();

        previewWidth = previewSize.width;
        previewHeight = previewSize.height;

        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous video focus is set only where the camera lists it; otherwise the camera keeps
        // its default mode.
        if (!focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            return;
        }

        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

        try {
            camera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePreviewTransform(int width, int height) {
        Matrix matrix = CameraUtils.getPreviewTransform(previewWidth, previewHeight, width, height);
        mCameraPreviewTextureView.setTransform(matrix);
    }


    /**
     * Nulling the field makes a second call a no-op, so pausing and then losing the surface does
     * not release twice, and onResume knows to reopen.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();

            camera = null;
        }
    }

    private boolean isFrontCamera() {
        // The default true covers arguments without the key.
        return getArguments().getBoolean(KEY_IS_FRONT_CAMERA, true);
    }

    private boolean hasCameraPermission() {
        Context context = getContext();

        // A detached fragment has no context and counts as lacking the permission.
        return context != null
               && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
