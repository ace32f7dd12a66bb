/*
 * Shows one match as a row: an avatar image, a name, a pending icon and an online indicator, with
 * a click listener on the whole row. The holder looks up its views and builds its three image
 * transformations once, when it is created. bind then reads the match's user and fills the views,
 * and unbind removes the row click listener. Glide loads the image asynchronously, using a
 * placeholder chosen by gender, and blurs it first when the user's photo is marked for blur.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.User;
import com.melnevia.util.glide.transformation.BlurTransformation;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

@EpoxyModelClass
public class MatchItemEpoxyModel extends EpoxyModelWithHolder<MatchItemEpoxyModel.MatchItemHolder> {

    @EpoxyAttribute MatchesResponse match;
    /**
     * Left out of the model's hash, so a new listener instance alone does not make Epoxy treat the
     * row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) View.OnClickListener clickListener;

    @Override public void bind(MatchItemHolder holder) {
        super.bind(holder);

        User user = match.getUser();
        // Any gender other than Gender.MAN gets the female placeholder, which also serves as the
        // error image.
        Drawable mPlaceHolder = user.getGender() == Gender.MAN ?
            holder.mMalePlaceHolder :
            holder.mFemalePlaceHolder;

        // Order matters, because MultiTransformation applies the list in order: optional blur,
        // then center crop, then rounded corners, so the corners are cut on the already cropped
        // bitmap.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();

        if (user.isProfilePhotoBlur()) {
            transformations.add(holder.customTransform);
        }
        transformations.add(holder.circleCropTransform);
        transformations.add(holder.roundedCornersTransform);

        Glide.with(holder.mImage)
            .load(user.getIconPath())
            .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(transformations))
                .placeholder(mPlaceHolder)
                .error(mPlaceHolder))
            .into(holder.mImage);

        // The pending icon shows only when there is an icon path, that path is not the one fixed
        // path compared here, and the photo is marked for blur; for example, a blurred user with
        // an empty path gets no icon.
        final boolean isLocked = !TextUtils.isEmpty(user.getIconPath()) && !user.getIconPath().equals("/images/gif-me-bg.gif") && user.isProfilePhotoBlur();
        holder.mPendingIcon.setVisibility(isLocked ? View.VISIBLE : View.GONE);
        holder.mOnlineIndicator.setVisibility(!match.isUserActive() ? View.GONE : View.VISIBLE);

        holder.mName.setText(user.getName());
        holder.rootView.setOnClickListener(clickListener);
    }

    @Override protected MatchItemHolder createNewHolder(@NonNull ViewParent parent) {
        return new MatchItemHolder();
    }

    @Override public void unbind(MatchItemHolder holder) {
        // Clears the row listener, so a recycled view does not keep this match's listener until it
        // is bound again.
        holder.rootView.setOnClickListener(null);
        super.unbind(holder);
    }

    @Override protected int getDefaultLayout() {
        return R.layout.item_match;
    }

    public static class MatchItemHolder extends EpoxyHolder {

        View rootView;
        @BindView(R.id.match_image) ImageView mImage;
        @BindView(R.id.match_item_pending_icon) ImageView mPendingIcon;
        @BindView(R.id.match_item_online_indicator) ImageView mOnlineIndicator;
        @BindView(R.id.match_name) TextView mName;
        @BindDimen(R.dimen.user_image_rounded_radius) int mRoundedCornerSize;
        @BindDrawable(R.drawable.ic_placeholder_user_male) Drawable mMalePlaceHolder;
        @BindDrawable(R.drawable.ic_placeholder_user_female) Drawable mFemalePlaceHolder;

        Transformation<Bitmap> circleCropTransform;
        Transformation<Bitmap> roundedCornersTransform;
        Transformation<Bitmap> customTransform;

        @Override protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            // ButterKnife.bind must run first, because it sets mRoundedCornerSize, which
            // RoundedCorners reads below.
            rootView = itemView;
            circleCropTransform = new CenterCrop();
            roundedCornersTransform = new RoundedCorners(mRoundedCornerSize);
            customTransform = new BlurTransformation(itemView.getContext());
        }
    }
}
