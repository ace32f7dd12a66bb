/*
 * Fetches the user's Instagram media through InstagramMediaApi and presents it as one synthetic
 * "All photos" album. onCodeReceived passes the code straight to getMediaList, and showMedia turns
 * the response into ChatMessageItems after dropping null entries and videos. When nothing is left,
 * or the response is empty, the view gets an empty account list. Subscriptions are collected in a
 * CompositeDisposable that dispose clears.
 */
package com.melnevia.social.picker.instagram;

import com.google.common.collect.FluentIterable;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.instagram.auth.MediaContract;
import com.melnevia.instagram.auth.model.Account;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.instagram.auth.model.MediaResponse;
import com.melnevia.instagram.auth.model.Source;
import com.melnevia.network.api.InstagramMediaApi;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instagram presenter
 */
public class InstagramPhotosPresenter implements MediaContract.MediaPresenter {

    /**
     * Static id for the 'All photos' fake "album"
     */
    private static final long ALL_PHOTOS_ID = 42424242l;

    private final InstagramMediaApi service;
    private final MediaContract.MediaView view;
    private final CompositeDisposable disposables;

    public InstagramPhotosPresenter(InstagramServiceProvider serviceProvider, MediaContract.MediaView view) {
        this.view = view;
        // The provider caches its Retrofit service, so presenters built from the same provider
        // share one client.
        this.service = serviceProvider.getService();

        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void onCodeReceived(String code) {
        // Failures pass through handleErrorsSingle and are then printed; a success goes to
        // showMedia.
        final Disposable disposable = service.getMediaList(code)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(mediaResponse -> showMedia(mediaResponse), Throwable::printStackTrace);

        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    private void showMedia(MediaResponse mediaResponse) {
        // A null response, null items or an empty item list all lead to an empty account list.
        if (mediaResponse != null && mediaResponse.getItems() != null && !mediaResponse.getItems().isEmpty()) {
            // Each remaining item becomes an unselected ChatMessageItem whose media URL serves as
            // both the full and the thumbnail URL.
            final List<ChatMessageItem> photos = FluentIterable.from(mediaResponse.getItems())
                    .filter(item -> item != null)
                    .filter(item -> item.getMediaType() != MediaResponse.MediaType.VIDEO)
                    .transform(item -> new ChatMessageItem(item.getMediaId(), item.getMediaUrl(), item.getMediaUrl(), false))
                    .toList();

            // If every item was null or a video, the view gets an empty list instead of an album
            // with zero photos.
            if (photos.isEmpty()) {
                view.showAccounts(new ArrayList<>());
                return;
            }

            // The first kept photo is the cover, and the count is photos.size(); 10 items with 2
            // videos give a count of 8.
            final String coverUrl = photos.get(0).getUrl();
            final Account album = new Account(ALL_PHOTOS_ID,
                    MelneviaApplication.getInstance().getString(R.string.social_all_photos),
                    coverUrl,
                    photos.size(),
                    Source.INSTAGRAM,
                    photos);

            // The single album goes into a mutable ArrayList, which is the type the view receives
            // elsewhere too.
            view.showAccounts(new ArrayList<>(Collections.singletonList(album)));
        } else {
            view.showAccounts(new ArrayList<>());
        }
    }
}
