/*
 * Drives the photo list screen from EventBus events once register is called. An add event opens
 * the picker, a closed-room event asks for delete confirmation and a position event highlights a
 * photo. A ChatRoomEvent sends the photo id through ApiRepository.sendFlag and removes the photo
 * from the view once the call completes. showPhotos formats the count text against a fixed limit.
 */
package com.melnevia.instagram.photos.presenter;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.instagram.photos.PhotoListContract;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoListPresenterImpl implements PhotoListContract.PhotoListPresenter {

    /**
     * Upper bound shown in the count text; showPhotos only formats it and does not enforce it.
     */
    private static final int MAX_PHOTOS = 15;

    private final PhotoListContract.PhotoListView view;
    private final CompositeDisposable disposables;

    public PhotoListPresenterImpl(PhotoListContract.PhotoListView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    private void deletePhoto(MessageEvent.ChatRoomEvent event) throws Exception {
        view.removePhoto(event.getRoom());
    }

    @Override
    public void start() {
       //no-op
    }

    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPhotos(List<Photo> photos) {
        // Example: with 4 photos, the string resource gets 4 and 15 as its format arguments.
        String value = MelneviaApplication.getInstance().getString(R.string.social_photos_count,
            photos.size(), MAX_PHOTOS);

        view.showPhotosCount(value);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Subscribe
    public void onAddPhotosClicked(MessageEvent.MessageNoneEvent event){
        view.openPhotoPicker();
    }

    @Subscribe
    public void onDeletePhotoClicked(MessageEvent.ChatRoomEvent event) {
        // Composes the scheduler, progress and error transformers from RxTransformers, passing the
        // view to the last two; the error consumer in subscribe only prints the stack trace.
        Disposable disposable = ApiRepository.getInstance()
                .sendFlag(String.valueOf(event.getRoom().getPhotoId()))
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.withProgressCompletable(view))
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(() -> deletePhoto(event), Throwable::printStackTrace);

        disposables.add(disposable);
    }

    @Subscribe
    public void onPrepareDeletePhotoClicked(MessageEvent.ChatRoomClosedEvent event){
        view.confirmDeletePhoto(event.getRoom());
    }

    @Subscribe
    public void onDeletePhotoClicked(MessageEvent.MessagePositionEvent event){
        view.highlightPhoto(event.getRoom(), event.getPosition());
    }
}
