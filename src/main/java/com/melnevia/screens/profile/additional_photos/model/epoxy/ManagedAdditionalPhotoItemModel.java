/*
 * Epoxy item for one managed photo: bind loads the photo's URL into a rounded, center-cropped
 * image and wires two clicks. Tapping the delete button posts a MessageEvent.ChatRoomClosedEvent
 * carrying the photo on the default EventBus, and tapping the image runs the photoClickListener
 * attribute. PhotoViewHolder gets its views and radius from ButterKnife when Epoxy hands it the
 * item view.
 */
package com.melnevia.screens.profile.additional_photos.model.epoxy;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.photos.model.Photo;

import org.greenrobot.eventbus.EventBus;

@EpoxyModelClass
public class ManagedAdditionalPhotoItemModel extends EpoxyModelWithHolder<ManagedAdditionalPhotoItemModel.PhotoViewHolder> {

  /**
   * DoNotHash keeps the listener out of the model's hash, so a new listener instance on its own
   * does not count as a model change.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) View.OnClickListener photoClickListener;
  @EpoxyAttribute() Photo photo;

  private void postDeleteEvent(EventBus eventBus, View view) {
    eventBus.post(new MessageEvent.ChatRoomClosedEvent(photo));
  }

  @Override public void bind(PhotoViewHolder holder) {
    super.bind(holder);
    // photo must be non-null here. CenterCrop runs before RoundedCorners, so the corners are cut
    // on the cropped bitmap, and the same drawable shows while loading and on failure.
    Glide.with(holder.rootView.getContext()).load(photo.getUrl())
            .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(holder.mRoundedCorners)))
                    .placeholder(R.drawable.no_photos_graphic)
                    .error(R.drawable.no_photos_graphic))
            .into(holder.mManagedPhoto);
    final EventBus eventBus = EventBus.getDefault();
    holder.mDeleteButton.setOnClickListener(view -> postDeleteEvent(eventBus, view));
    holder.mManagedPhoto.setOnClickListener(photoClickListener);
  }

  @Override protected PhotoViewHolder createNewHolder(ViewParent parent) {
    return new PhotoViewHolder();
  }

  @Override protected int getDefaultLayout() {
    return R.layout.item_managed_additional_photo;
  }

  public static class PhotoViewHolder extends EpoxyHolder {

    @BindView(R.id.managed_photo_delete_btn) ImageView mDeleteButton;
    @BindView(R.id.managed_photo) ImageView mManagedPhoto;
    @BindDimen(R.dimen.user_image_rounded_radius) int mRoundedCorners;

    View rootView;

    @Override protected void bindView(View view) {
      ButterKnife.bind(this, view);
      // rootView is kept so that bind can take the Glide context from it.
      this.rootView = view;
    }
  }
}
