/*
 * Declares the interfaces of the preview step. The fragment calls the presenter for sizing, filter
 * choice, accept, reject and skip. The presenter reports frames, errors and completion back
 * through the view, which also carries Toggleable.
 */
package com.melnevia.screens.authorization.signup.gif_preview;

import android.graphics.Bitmap;

import com.melnevia.model.profile.error.ApiError;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

import java.util.List;

class GifPreviewContract {

    interface GifPreviewPresenter extends DisposablePresenter {
        void setPreviewSize(int size);
        void reloadPreviews();
        /**
         * The fragment passes 0, 1, 3, 4 or 5 here, one value per filter thumbnail.
         */
        void applyFilter(int id);
        void acceptGif(boolean isTakeAnotherGif);
        void rejectGif();
        void onSkipStep();
    }

    interface GifPreviewView extends Toggleable {
        void popBackStackIfVisible();
        /**
         * Receives the original frames and the filtered ones together.
         */
        void showFilterPreviews(GifPreviewPresenterImpl.FramePair framePair);
        void showError(ApiError error);
        void onPreviewLoadFailed();
        void onPreviewComplete();
        void openOnboardingAndFinish();

        void playPreviewFrames(List<Bitmap> frames);
    }
}
