/*
 * Pairs the GIF screen's view with its presenter. The presenter loads frames from a list of urls
 * and reports each load's outcome through showBlurredPhoto, showGifFrames or showPlaceholder.
 */
package com.melnevia.screens.userprofile.images.gif;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.feature.userprofile.photos.ProfilePhotos;

import java.util.List;

interface GifContract {

    interface GifView extends Refreshable {
        void showBlurredPhoto(String url);

        void showGifFrames(ProfilePhotos profilePhotos);

        void showPlaceholder();
    }

    interface GifPresenter extends DisposablePresenter {
        void loadGifPhotos(boolean blurred, List<String> urls);
    }
}
