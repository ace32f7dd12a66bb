/*
 * Holds the three captured bitmaps in a fixed array indexed 0 to 2 and reports each save back to
 * the view, enabling submission only when no slot is empty. Submitting shows progress, passes the
 * array to ProfileManager, and on success tells the view that the photos were submitted.
 */
package com.melnevia.screens.authorization.signup.take_photo;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.melnevia.data.ProfileManager;

import java.util.Arrays;
import java.util.List;

public class TakePhotoPresenter implements TakePhotoContract.Presenter {

    // Photos taken by the user in order
    private Bitmap photo1, photo2, photo3;

    /**
     * Built from fields that are still null at this point, so the array starts with three empty
     * slots; later saves write only to the array.
     */
    private final Bitmap[] photos = {photo1, photo2, photo3};

    private final TakePhotoContract.View2 view;

    public TakePhotoPresenter(@NonNull TakePhotoContract.View2 view) {
        this.view = view;
    }

    @Override
    public void retakePhoto(final int index) {
        view.onRetakeRequested();
    }

    @Override
    public void savePhoto(final Bitmap photo, final int index) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        photos[index] = photo;

        // Validate that all photos have been taken
        boolean photosAllTaken = true;

        for (final Bitmap photo1 : photos) {
            if (photo1 == null) {
                photosAllTaken = false;
                break;
            }
        }

        view.showPhoto(photo, index);
        view.setPreviewEnabled(photosAllTaken);
    }

    @Override
    public void submitPhotos() {
        view.showProgress(true);
        // Call manager
        ProfileManager.getInstance().savePhotos(photos, new ProfileManager.SaveCallback() {
            @Override
            public void onError() {
                view.showProgress(false);
            }

            @Override
            public void onSuccess() {
                view.onPhotosSubmitted();
                view.showProgress(false);
            }
        });
    }

    @Override
    public void exitFlow() {
        view.popBackStackIfVisible();
    }

    @Override
    public List<Bitmap> getPhotos() {
        // The list is backed by the array, so it reflects later saves and can contain nulls.
        return Arrays.asList(photos);
    }

    @Override
    public void start() {

    }
}
