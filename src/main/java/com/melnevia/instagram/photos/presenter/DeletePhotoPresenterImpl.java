/*
 * Deletes a photo when a ChatRoomEvent arrives on EventBus. It sends the photo id through
 * ApiRepository.sendFlag, routes progress and errors to the view during the call, and asks the
 * view to remove the photo on success. register and unregister attach it to the default bus, and
 * dispose clears pending calls held in the CompositeDisposable.
 */
package com.melnevia.instagram.photos.presenter;

import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.instagram.photos.PhotoDeleteContract;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeletePhotoPresenterImpl implements PhotoDeleteContract.PhotoDeletePresenter {

    private final PhotoDeleteContract.PhotoDeleteView view;
    private final CompositeDisposable disposables;

    public DeletePhotoPresenterImpl(PhotoDeleteContract.PhotoDeleteView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Runs only from the completion callback, so the view removes the photo after the server call
     * succeeds.
     */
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
    public void dispose() {
        // clear cancels running calls but keeps the container usable, so events that arrive after
        // dispose can still start new calls.
        disposables.clear();
    }

    @Subscribe
    public void onDeletePhoto(MessageEvent.ChatRoomEvent event) {
        Disposable disposable = ApiRepository.getInstance()
                .sendFlag(String.valueOf(event.getRoom().getPhotoId()))
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.withProgressCompletable(view))
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(() -> deletePhoto(event), Throwable::printStackTrace);

        disposables.add(disposable);
    }

    @Override
    public void onPhotoLoaded(ChatMessageItem chatMessageItem) {
    }
}
