/*
 * Declares the two sides of the photo-capture screen: a view that shows three indexed photos,
 * progress and a retake countdown, and a presenter that stores, retakes and submits those photos
 * and returns them as a list.
 */
package com.melnevia.screens.authorization.signup.take_photo;

import android.graphics.Bitmap;

import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.presenter.lifecycle.Startable;

import java.util.List;

public class TakePhotoContract {

    interface View2 extends Refreshable {
        void onRetakeRequested();

        void showPhoto(final Bitmap photo, final int index);

        void setPreviewEnabled(final boolean enabled);

        void popBackStackIfVisible();

        void showProgress(final boolean show);

        void onPhotosSubmitted();
    }

    interface Presenter extends Startable {

        void retakePhoto(final int index);

        void savePhoto(final Bitmap photo, final int index);

        void submitPhotos();

        void exitFlow();

        List<Bitmap> getPhotos();
    }
}
