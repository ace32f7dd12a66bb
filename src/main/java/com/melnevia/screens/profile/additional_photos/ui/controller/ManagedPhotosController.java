/*
 * Builds the list of items for the additional-photos screen from a list of photos. An "add photo"
 * tile is shown first, followed by one tile per photo. Clicks on any tile are not handled here;
 * they are posted on the default EventBus as message events for whichever subscriber handles them.
 */
package com.melnevia.screens.profile.additional_photos.ui.controller;

import com.airbnb.epoxy.TypedEpoxyController;
import com.melnevia.R;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.screens.profile.additional_photos.model.epoxy.AddPhotoItemModel;
import com.melnevia.screens.profile.additional_photos.model.epoxy.ManagedAdditionalPhotoItemModelBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagedPhotosController extends TypedEpoxyController<List<Photo>> {

  /**
   * The "add photo" tile is hidden once the list reaches this size. For example, 14 photos still
   * show it, while 15 or more hide it.
   */
  private static final int MAXIMUM_PHOTO_TO_ADD = 15;

  @Override
  protected void buildModels(List<Photo> photoList) {
    // Built before the loop, so the tile comes first in the list whenever it is shown.
    new AddPhotoItemModel(R.layout.item_add_additional_photo)
        .stringId("add_photo_item")
        .clickListener(view -> EventBus.getDefault().post(new MessageEvent.MessageNoneEvent()))
        .addIf(photoList.size() < MAXIMUM_PHOTO_TO_ADD, this);

    // Each model is keyed by the photo's id, so Epoxy can match the same photo across rebuilds.
    for (Photo photo : photoList) {
      new ManagedAdditionalPhotoItemModelBuilder()
          .id(photo.getPhotoId())
          .photo(photo)
          .modelClickListener((model, parentView, clickView, position) -> {
            // Carries the clicked photo and its adapter position, which counts the "add photo"
            // tile whenever that tile is present.
            EventBus.getDefault().post(new MessageEvent.MessagePositionEvent(model.getUserAdditionalPhotoResponse(), position));
          })
          .addTo(this);
    }
  }

}
