/*
 * Shows one album as a list item. The holder finds its views once through ButterKnife when it is
 * created. bind fills them from the album and attaches the click listener, which unbind removes so
 * a recycled view keeps no old handler. The image is center-cropped and then rounded, with the
 * same graphic shown while loading and on failure.
 */
package com.melnevia.screens.profile.social.model.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.melnevia.instagram.auth.model.Account;

/**
 * One album representation
 */
@EpoxyModelClass
public class AlbumItemModel extends EpoxyModelWithHolder<AlbumItemModel.AlbumViewHolder> {

    /**
     * Must be set before bind, which reads it without a null check.
     */
    @EpoxyAttribute
    Account album;

    /**
     * DoNotHash keeps the listener out of equality and hashing beyond whether it is set, so
     * passing a new listener instance alone does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    protected AlbumViewHolder createNewHolder(ViewParent parent) {
        return new AlbumViewHolder();
    }

    @Override
    public void bind(AlbumViewHolder holder) {
        super.bind(holder);

        holder.rootView.setOnClickListener(onClickListener);

        Context context = holder.rootView.getContext();
        // The image source is album.getUsername(). no_photos_graphic is passed to both placeholder and error,
        // and the corner radius comes from the holder in pixels.
        Glide.with(context)
                .load(album.getUsername())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(holder.mPhotoRoundedRadius)))
                        .placeholder(R.drawable.no_photos_graphic)
                        .error(R.drawable.no_photos_graphic))
                .into(holder.mAlbumImage);

        holder.mAlbumName.setText(album.getName());
        // getQuantityString picks the plural form from the media count and also formats that count
        // into the text; in English, 1 selects the one form and 5 the other form.
        String albumCount = context.getResources()
                .getQuantityString(R.plurals.album_number_of_photos, album.getMediaCount(), album.getMediaCount());
        holder.mAlbumCount.setText(albumCount);
    }

    @Override
    public void unbind(AlbumViewHolder holder) {
        super.unbind(holder);
        holder.rootView.setOnClickListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_social_album;
    }

    public static class AlbumViewHolder extends EpoxyHolder {

        @BindView(R.id.social_album_image)
        ImageView mAlbumImage;

        @BindView(R.id.social_album_name)
        TextView mAlbumName;

        @BindView(R.id.social_album_count)
        TextView mAlbumCount;

        @BindDimen(R.dimen.image_corner_radius_small)
        int mPhotoRoundedRadius;

        /**
         * Kept so bind and unbind can reach the item view itself, which has no binding annotation.
         */
        View rootView;

        @Override
        protected void bindView(View itemView) {
            // Fills the annotated fields through the matching _ViewBinding class, which also reads
            // mPhotoRoundedRadius.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

}
