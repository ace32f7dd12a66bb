/*
 * A Guava Function that passes each photo through unchanged. apply casts its argument to Photo,
 * hands it with the shared map to ProfileShowPresenter.addPhotoToMap, and returns the same photo.
 */
package com.melnevia.screens.profile.show;

import com.google.common.base.Function;
import com.melnevia.instagram.photos.model.Photo;

import java.util.Map;

public final class ProfilePhotoMapCollector implements Function {
    public final Map map;

    public ProfilePhotoMapCollector(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        Photo photo = (Photo) obj;
        ProfileShowPresenter.addPhotoToMap(this.map, photo);
        return photo;
    }
}
