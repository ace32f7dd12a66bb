/*
 * Feeds the two-card picker. It fetches recent users, preloads each avatar through Glide, and once
 * every avatar request has ended shows the first two users while keeping the rest in a queue. Each
 * later tap takes the next user from that queue: a top-card tap replaces the bottom card, and a
 * bottom-card tap promotes the bottom card to the top and adds a new bottom card. When the queue
 * is empty, the tapped user goes to the view through onNoMorePhrends. Every subscription is held
 * in one CompositeDisposable, which dispose clears.
 */
package com.melnevia.screens.onboarding.first_message.presenter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melnevia.MelneviaApplication;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.network.api_model.search.response.UserPreview;
import com.melnevia.screens.onboarding.first_message.FirstMessageContract;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class PhrendSelectionPresenter implements FirstMessageContract.Presenter {

    /** Width and height, in pixels, at which each avatar is preloaded. */
    private static final int IMAGE_SIZE = 250;
    private final FirstMessageContract.View2 view;
    private final CompositeDisposable disposables;
    /**
     * Users not yet shown, in the order they were fetched; null until onPhrendsLoaded runs, so
     * card taps are only expected once cards exist.
     */
    private Queue<UserPreview> phrends;

    public PhrendSelectionPresenter(FirstMessageContract.View2 view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * Receives the fetched list on the thread chosen by applySchedulersSingle; the cards are
     * filled only after every avatar request has ended.
     */
    private void preloadImages(List<UserPreview> phrends) {
        // create one load per avatar, nothing runs until subscribed
        List<Completable> imageLoads = new ArrayList<>();
        for (UserPreview phrend : phrends) {
            // Each Completable completes whether its image loads or fails, so the merge ends once
            // all requests are done. For five users, doOnTerminate fires after the fifth request
            // ends; for an empty list, the merge completes at once.
            imageLoads.add(createImageLoad(phrend.getFirstPhotoUrl()));
        }

        // combine the avatar loads into one; the cards are shown from it
        Disposable d = Completable.merge(imageLoads)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> onPhrendsLoaded(phrends))
                .subscribe(
                        Functions.EMPTY_ACTION,
                        Throwable::printStackTrace
                );

        // disposed together with the presenter
        disposables.add(d);
    }

    /**
     * Runs on the main thread, because of observeOn, after the merged loads terminate.
     */
    private void onPhrendsLoaded(List list) throws Exception {
        // disable the progress bar
        view.setActive(false);
        // show the first two phrends, keep the rest queued
        phrends = new ArrayDeque<>(list);
        // poll returns null when fewer than two users came back, and showTopCard and
        // showBottomCard ignore null, so one or no card is shown. With five users, three stay
        // queued.
        view.showTopCard(phrends.poll());
        view.showBottomCard(phrends.poll());
    }

    /**
     * Requests the image at IMAGE_SIZE pixels without a target view. Both listener callbacks
     * complete the emitter and return false so Glide carries on as usual, and a failed image
     * counts as done rather than as an error.
     */
    private void loadImage(String imageUrl, CompletableEmitter emitter) throws Exception {
        Glide.with(MelneviaApplication.getInstance().getApplicationContext())
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        emitter.onComplete();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        emitter.onComplete();
                        return false;
                    }
                })
                .submit(IMAGE_SIZE, IMAGE_SIZE);
    }

    /**
     * Passed to doOnSubscribe, so the progress bar appears as soon as the fetch is subscribed;
     * onPhrendsLoaded hides it again.
     */
    private void onLoadingStarted(Disposable disposable) throws Exception {
        view.setActive(true);
    }

    /**
     * Completable.create is lazy, so Glide is called only when merge subscribes to this load.
     */
    private Completable createImageLoad(String imageUrl) {
        return Completable.create(emitter -> loadImage(imageUrl, emitter));
    }

    @Override
    public void onTopCardSelected(UserPreview phrend) {
        // When offline, the cards stay as they are and the tap is answered with view.refresh
        // instead.
        if (!NetworkUtils.isNetworkConnected()) {
            view.refresh();
            return;
        }

        // no phrends left, hand over the selected one
        if (phrends.size() == 0) {
            view.onNoMorePhrends(phrend);
            return;
        }

        // Top tap: the current top card stays, and the bottom card is replaced by the next queued
        // user.
        view.removeBottomCard();
        view.showBottomCard(phrends.poll());
    }

    @Override
    public void onBottomCardSelected(UserPreview phrend) {
        if (!NetworkUtils.isNetworkConnected()) {
            view.refresh();
            return;
        }

        // no phrends left, hand over the selected one
        if (phrends.size() == 0) {
            view.onNoMorePhrends(phrend);
            return;
        }

        // Bottom tap: the bottom card becomes the top one and a new user fills the bottom slot.
        // With queue [C, D], tapping bottom card B makes B the top, shows C below it and leaves
        // [D].
        view.moveBottomCardToTop();
        view.showBottomCard(phrends.poll());
    }

    @Override
    public void start() {
        // ignore
    }

    @Override
    public void dispose() {
        // clear rather than dispose, so the same CompositeDisposable still accepts new
        // subscriptions if loadPhrends runs again.
        disposables.clear();
    }

    @Override
    public void loadPhrends() {
        // Without a network, no request is made and the progress bar is not shown.
        if (!NetworkUtils.isNetworkConnected()) {
            view.refresh();
            return;
        }

        // The fetched list goes to preloadImages. Errors pass through handleErrorsSingle with the
        // view before the print fallback.
        final Disposable d = SearchRepository.getInstance().getRecentUsers()
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.handleErrorsSingle(view))
                .doOnSubscribe(this::onLoadingStarted)
                .subscribe(this::preloadImages, Throwable::printStackTrace);

        disposables.add(d);
    }
}
