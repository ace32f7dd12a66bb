/*
 * Contract for photo deletion: the presenter registers and unregisters for events and accepts a
 * loaded ChatMessageItem, while the view is told which Photo to remove.
 */
package com.melnevia.instagram.photos;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.instagram.photos.model.Photo;

public interface PhotoDeleteContract {

    interface PhotoDeleteView extends Toggleable {
        void removePhoto(Photo photo);
    }

    interface PhotoDeletePresenter extends DisposablePresenter {
        void onPhotoLoaded(ChatMessageItem chatMessageItem);
        void register();
        void unregister();
    }
}
