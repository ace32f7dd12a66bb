/*
 * Contract for the photo list screen: the presenter is given the current photos and reacts to
 * events it registers for, and the view shows a count text, highlights a photo at a position,
 * opens the picker, confirms a delete and removes a photo.
 */
package com.melnevia.instagram.photos;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.instagram.photos.model.Photo;

import java.util.List;

public interface PhotoListContract {

    interface PhotoListView extends Toggleable {
        void showPhotosCount(String photoCount);
        void highlightPhoto(Photo photo, int position);
        void openPhotoPicker();
        void confirmDeletePhoto(Photo photo);
        void removePhoto(Photo photo);
    }

    interface PhotoListPresenter extends DisposablePresenter {
        void showPhotos(List<Photo> photos);
        void register();
        void unregister();
    }
}
