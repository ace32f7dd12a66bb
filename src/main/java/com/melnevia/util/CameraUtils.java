/*
 * Camera helpers for the legacy android.hardware.Camera API. They look up a camera id by facing,
 * rotate that camera's preview to match the display, and build a matrix that fills a view with the
 * preview. Ids from getFrontCameraId or getBackCameraId feed setCameraDisplayOrientation together
 * with the opened Camera, while getPreviewTransform works only on sizes.
 */
package com.melnevia.util;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

public class CameraUtils {

    private CameraUtils() {
    }

    public static int getFrontCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static int getBackCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * -1 when the device has no camera facing that way.
     */
    private static int findCamera(int facing) {
        // One info object is refilled for each id, and the first camera with the wanted facing
        // wins.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    /**
     * Turns the preview upright for the current screen rotation; the front camera is mirrored, so
     * its angle is counted the other way.
     */
    public static void setCameraDisplayOrientation(Context context, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        // ROTATION_0 keeps this initial 0.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: sensor orientation 270 with the screen rotated 90 gives (360 - 360 %
            // 360) % 360 = 0.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Back example: sensor 90 with rotation 270 gives (90 - 270 + 360) % 360 = 180; adding
            // 360 keeps the value non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Scales a portrait view showing the camera's landscape preview (previewWidth x previewHeight)
     * so the picture fills the view without distortion, cropping the overflow around the centre.
     */
    public static Matrix getPreviewTransform(int previewWidth, int previewHeight, int viewWidth, int viewHeight) {
        // The preview's short side over its long side is compared with the view's width over
        // height. Example: a 1920x1080 preview gives 0.5625. A 1080x1440 view gives 0.75, which is
        // larger, so y is stretched by 0.75 / 0.5625 = 1.33 and the top and bottom overflow. A
        // 1080x2160 view gives 0.5, so x is stretched by 1.125 instead.
        float previewRatio = (float) previewHeight / previewWidth;
        float viewRatio = (float) viewWidth / viewHeight;
        Matrix matrix = new Matrix();
        if (viewRatio > previewRatio) {
            matrix.setScale(1f, viewRatio / previewRatio, viewWidth / 2f, viewHeight / 2f);
        } else {
            matrix.setScale(previewRatio / viewRatio, 1f, viewWidth / 2f, viewHeight / 2f);
        }
        return matrix;
    }
}
