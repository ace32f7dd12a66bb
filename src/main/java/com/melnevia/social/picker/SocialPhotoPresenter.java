/*
 * Lets the user pick photos from an album that is already loaded, and submits those picks. The
 * constructor keeps only album media whose ids are not in selectedIds, so new picks are capped at
 * 15 minus the ids already chosen. Photo clicks arrive as EventBus events, but only between resume
 * and pause; each click toggles one photo's selected flag and updates the view. refresh sends the
 * selected photos as source references to ApiRepository.updateProfile and posts sticky events,
 * while retry clears every selection.
 */
package com.melnevia.social.picker;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.instagram.photos.model.PhotoSet;
import com.melnevia.instagram.auth.MediaListContract;
import com.melnevia.instagram.auth.model.Account;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.event.MessageEvent;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.internal.functions.Functions;

/**
 * Image pick delegate that takes already loaded images
 */

public class SocialPhotoPresenter implements MediaListContract.MediaListPresenter {

    /**
     * Caps previously chosen ids plus new picks together; with 5 ids already in selectedIds, at
     * most 10 more can be picked here.
     */
    private static final int MAX_SELECTED_PHOTOS = 15;

    /**
     * Album media minus already chosen ids, built once as an immutable list; items inside it still
     * have their selected flag changed in place.
     */
    private final List<ChatMessageItem> photos;
    private final Account album;

    private final MediaListContract.MediaListView view;
    private final ArrayList<String> selectedIds;

    public SocialPhotoPresenter(MediaListContract.MediaListView view, Account album, ArrayList<String> selectedIds) {
        this.view = view;
        this.album = album;
        this.selectedIds = selectedIds;
        // isUnselected reads selectedIds, so the field must be assigned before this filter runs.
        photos = FluentIterable.from(album.getMedia())
                .filter(photo -> isUnselected(photo))
                .toList();
    }

    /**
     * Scans the whole list on each call instead of keeping a counter, so there is no separate
     * tally to keep in step with the flags.
     */
    private int countSelected() {
        return FluentIterable.from(photos)
                .filter(ChatMessageItem::isSelected).size();
    }

    private boolean isUnselected(ChatMessageItem photo) {
        return !selectedIds.contains(photo.getId());
    }

    /**
     * Pairs the photo id with the album's source, so every reference in one upload carries the
     * same source.
     */
    private PhotoSet.SourceRef toUploadItem(ChatMessageItem photo) {
        return new PhotoSet.SourceRef(photo.getId(), album.getSource());
    }

    /**
     * Runs from doOnSubscribe in refresh, that is, when the upload request is subscribed; the
     * disposable argument is not read.
     */
    private void onUploadFinished(FluentIterable<ChatMessageItem> selected, Disposable disposable) throws Exception {
        // Copies the selected items into an ArrayList that travels in the sticky
        // MessagesLoadedEvent.
        final ArrayList<ChatMessageItem> uploadedPhotos = new ArrayList<>(selected.toList());
        EventBus.getDefault().postSticky(new MessageEvent.MessagesLoadedEvent(uploadedPhotos));
        view.showLoading();
    }

    @Override
    public void refresh() {
        // Guava's filter is lazy, so selected is re-evaluated against photos each time it is
        // iterated: once for filenames and again in onUploadFinished.
        final FluentIterable<ChatMessageItem> selected = FluentIterable.from(photos)
                .filter(ChatMessageItem::isSelected);
        final ImmutableList<PhotoSet.SourceRef> filenames = selected.transform(
                t -> toUploadItem(t)
        ).toList();
        // Errors are only printed, and doFinally posts the sticky MessagesClearedEvent whether the
        // upload completes or fails.
        ApiRepository.getInstance().updateProfile(new PhotoSet(filenames))
                .compose(RxTransformers.applySchedulersCompletable())
                .doOnSubscribe(disposable -> onUploadFinished(selected, disposable))
                .doFinally(() -> EventBus.getDefault().postSticky(new MessageEvent.MessagesClearedEvent()))
                .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
    }

    @Override
    public void retry() {
        // Unselects every photo and hands the whole list back to the view.
        for (ChatMessageItem photo : photos) {
            photo.setSelected(false);
        }
        view.showMedia(photos);
    }

    @Override
    public void start() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void resume() {
        // Click events are only delivered while registered, so this pairing with pause limits
        // handling to the resumed state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void pause() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPhotoClickEvent(MessageEvent.MessageItemEvent event) {
        // Counted before the toggle, so the limit check sees the picks as they stood before this
        // click.
        final int itemsSelected = countSelected();
        // The event position indexes photos directly and must be in range, or get throws
        // IndexOutOfBoundsException.
        final ChatMessageItem photo = photos.get(event.getPosition());
        // With 3 ids already chosen this is 12; if 12 photos are picked and the clicked photo is
        // unselected, the click is refused. Deselecting always passes, because the check requires
        // !photo.isSelected().
        final int maxNewPhotos = MAX_SELECTED_PHOTOS - selectedIds.size();
        if (itemsSelected >= maxNewPhotos && !photo.isSelected()) {
            view.hideLoading();
            return;
        } else {
            photo.setSelected(!photo.isSelected());
            view.showErrorMessage(event.getPosition());
            final int newSelected = countSelected();
            if (newSelected == 0) {
                view.showEmptyState();
            } else {
                // Formatted with the new count and this screen's cap, for example 4 and 12.
                final String message = MelneviaApplication.getInstance().getString(R.string.social_add_photos_count, newSelected, maxNewPhotos);
                view.showToast(message);
            }
        }
    }
}
