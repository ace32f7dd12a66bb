/*
 * Loads the first three urls as bitmaps through Glide, each wrapped in a Single, and zips them
 * into one ProfilePhotos. On success it shows either the blurred first url or the animated frames.
 * On any failure, or with fewer than three urls, it shows the placeholder. Each subscription is
 * held in a CompositeDisposable that dispose clears, which cancels loads still in flight.
 */
package com.melnevia.screens.userprofile.images.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnevia.feature.userprofile.photos.ProfilePhotos;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GifPresenterImpl implements GifContract.GifPresenter {

    private final GifContract.GifView view;

    private final Context context;

    private final CompositeDisposable disposables;

    public GifPresenterImpl(GifContract.GifView view, Context context) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.context = context;
    }

    private Single<Bitmap> loadBitmap(String url) {
        // Nothing runs until subscription, and no scheduler is applied, so fetchBitmap starts
        // Glide on the subscribing thread, which is the caller of loadGifPhotos.
        return Single.create(emitter -> fetchBitmap(url, emitter));
    }

    private void fetchBitmap(String url, SingleEmitter emitter) throws Exception {
        SimpleTarget target =
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                  Transition<? super Bitmap> transition) {
                                emitter.onSuccess(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // The error is emitted only while the subscriber is still there;
                                // after dispose it is dropped.
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new Exception("Failed to load bitmap: " + url));
                                }
                            }
                        });
    }

    private void deliverResult(boolean blurred, List urls, ProfilePhotos profilePhotos) throws Exception {
        // Blurred mode shows only the first url, through the view's own blurred load; the zipped
        // frames reach the view only when the photo is not blurred.
        if (blurred) {
            view.showBlurredPhoto((String) urls.get(0));
        } else {
            view.showGifFrames(profilePhotos);
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.showPlaceholder();
    }

    @Override
    public void start() {
        //ignore
    }

    @Override
    public void loadGifPhotos(boolean blurred, List<String> urls) {
        // Fewer than three urls cannot fill the three frames, so the view gets the placeholder.
        // Urls past the third are ignored: a list of five loads only indices 0 to 2.
        if (urls == null || urls.size() < 3) {
            view.showPlaceholder();
            return;
        }

        // zip waits for all three bitmaps; if any load fails, zip errors once and disposes the
        // other two, so onLoadError runs a single time.
        Disposable loadDisposable =
                Single.zip(loadBitmap(urls.get(0)),
                        loadBitmap(urls.get(1)),
                        loadBitmap(urls.get(2)),
                        ProfilePhotos::new)
                        .subscribe(profilePhotos -> deliverResult(blurred, urls, profilePhotos),
                                throwable -> onLoadError(throwable));
        disposables.add(loadDisposable);
    }

    @Override
    public void dispose() {
        // clear disposes the current subscriptions but leaves the container usable, so
        // loadGifPhotos still works after dispose, as it must when GifFragment's view is
        // recreated.
        disposables.clear();
    }
}
