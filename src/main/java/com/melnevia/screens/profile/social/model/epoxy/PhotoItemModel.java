/*
 * Shows one selectable photo in a photo or album list. The holder binds its views through
 * ButterKnife when created. bind loads the photo URL, center-cropped and rounded, with a fallback
 * graphic while loading and on failure, then mirrors the photo's selected flag on the overlay view
 * and attaches the click listener to it.
 */
package com.melnevia.screens.profile.social.model.epoxy;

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
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.view.social.SelectablePhotoView;

/**
 * One photo representation in photo/album list
 */
@EpoxyModelClass
public class PhotoItemModel extends EpoxyModelWithHolder<PhotoItemModel.PhotoViewHolder> {

    /**
     * Must be set before bind, which reads its URL and selected flag without a null check.
     */
    @EpoxyAttribute
    ChatMessageItem photo;

    /**
     * Compared only by whether it is set, so a new listener instance alone does not count as a
     * change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    protected PhotoViewHolder createNewHolder(ViewParent parent) {
        return new PhotoViewHolder();
    }

    @Override
    public void bind(PhotoViewHolder holder) {
        super.bind(holder);

        Glide.with(holder.rootView.getContext())
                .load(photo.getUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(holder.mPhotoRoundedRadius)))
                        .placeholder(R.drawable.no_photos_graphic)
                        .error(R.drawable.no_photos_graphic))
                .into(holder.mPhotoImage);

        // The selection shown comes from the photo item itself, so the list must rebuild the model
        // for a change of selection to appear.
        holder.mSelectablePhotoView.setSelected(photo.isSelected());
        // The listener goes on the overlay view rather than the root, and this class has no unbind
        // override that clears it.
        holder.mSelectablePhotoView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_social_photo;
    }

    public static class PhotoViewHolder extends EpoxyHolder {

        @BindView(R.id.social_photo_image)
        ImageView mPhotoImage;

        @BindView(R.id.social_photo_image_selectable)
        SelectablePhotoView mSelectablePhotoView;

        @BindDimen(R.dimen.user_image_rounded_radius)
        int mPhotoRoundedRadius;

        /**
         * Set in bindView and used in bind for the Glide context.
         */
        View rootView;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

}
