/*
 * Shows one starred entry as a row: an avatar, a name, a pending icon, an online indicator and a
 * star button. bind reads the response's user and loads the avatar through Glide with the shared
 * placeholder and an optional blur. It then sets the star button's selected state and visibility
 * from the response, starEnabled and the current profile. A star tap either posts a profile event
 * when offline, or disables the button for a second and posts a loading or refreshed call-list
 * event on EventBus. unbind clears both click listeners.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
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
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.model.User;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.Event;
import com.melnevia.calls.results.CallListResult;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.glide.transformation.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

@EpoxyModelClass
public class StarredResponseEpoxyModel extends EpoxyModelWithHolder<StarredResponseEpoxyModel.StarredResponseHolder> {

    @EpoxyAttribute StarredResponse response;
    /**
     * placeholder, itemClickListener and starEnabled are left out of the model's hash, so changing
     * only these does not make Epoxy treat the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) VectorDrawableCompat placeholder;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) View.OnClickListener itemClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) boolean starEnabled;
    @EpoxyAttribute boolean showStarButton;

    private void onStarClicked(StarredResponseHolder holder, View view) {
        // Without a network, the tap changes nothing in the response and only posts
        // ProfileUpdatedEvent.
        if (!NetworkUtils.isNetworkConnected()) {
            EventBus.getDefault().post(new Event.ProfileUpdatedEvent());
        } else {
            holder.mStarButton.setEnabled(false);
            // Blocks repeat taps for 1000 ms; the re-enable is posted on the button itself, so it
            // runs on the UI thread.
            holder.mStarButton.postDelayed(() -> holder.mStarButton.setEnabled(true), 1000L);

            // When starEnabled is false, the starred flag is left unchanged and the response is
            // posted as CallListLoading. Otherwise the flag is flipped before CallListRefreshed is
            // posted, so subscribers see the new value.
            if (!starEnabled) {
                EventBus.getDefault().post(new CallListResult.CallListLoading(response));
            } else {
                response.setStarred(!response.isStarred());
                EventBus.getDefault().post(new CallListResult.CallListRefreshed(response));
            }
        }
    }

    @Override public void bind(StarredResponseHolder holder) {
        super.bind(holder);

        final User user = response.getUser();
        final Context context = holder.mAvatar.getContext();

        // Returning here skips all view setup and both click listeners for this row.
        if (user == null) {
            // items must have user data
            return;
        }

        holder.mItemContainer.setOnClickListener(itemClickListener);

        List<Transformation<Bitmap>> transformations = new ArrayList<>();

        // Blur, if any, is applied first, then center crop, then rounded corners, since
        // MultiTransformation runs them in list order.
        if (user.isProfilePhotoBlur()) {
            transformations.add(holder.customTransform);
        }
        transformations.add(holder.circleCropTransform);
        transformations.add(holder.roundedCornersTransform);

        // The same placeholder is shown while loading and when the load fails.
        Glide.with(context)
            .load(user.getIconPath())
            .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(transformations))
                .placeholder(placeholder)
                .error(placeholder))
            .into(holder.mAvatar);

        // update locked state
        final boolean isLocked = !TextUtils.isEmpty(user.getIconPath()) && !user.getIconPath().equals("/images/gif-me-bg.gif") && user.isProfilePhotoBlur();
        // Shows the icon only for a non-empty icon path that differs from the one fixed path and
        // belongs to a blurred photo.
        holder.mPendingIcon.setVisibility(isLocked ? View.VISIBLE : View.GONE);

        holder.mUserName.setText(user.getName());
        holder.mStarButton.setSelected(response.isStarred());

        final PhrendUser me = ProfileManager.getInstance().getCurrentUser();
        // The star button is hidden only when starEnabled is true and the current profile is male;
        // when starEnabled is false it shows for every user. getCurrentUser must return a non-null
        // user here.
        final boolean isAGuw = starEnabled && me.isMale();
        holder.mStarButton.setVisibility(isAGuw ? View.GONE : View.VISIBLE);
        holder.mOnlineIndicator.setVisibility(!response.isUserActive() ? View.GONE : View.VISIBLE);

        // setup click events
        holder.mStarButton.setOnClickListener(v -> onStarClicked(holder, v));
    }

    @Override protected StarredResponseHolder createNewHolder(@NonNull ViewParent parent) {
        return new StarredResponseHolder();
    }

    @Override public void unbind(StarredResponseHolder holder) {
        super.unbind(holder);
        // Both listeners are cleared, so a recycled row holds no lambda that refers to this model
        // and its holder.
        holder.mItemContainer.setOnClickListener(null);
        holder.mStarButton.setOnClickListener(null);
    }

    @Override protected int getDefaultLayout() {
        return R.layout.item_starred;
    }

    public static class StarredResponseHolder extends EpoxyHolder {

        @BindView(R.id.starred_item_container) ViewGroup mItemContainer;
        @BindView(R.id.starred_user_avatar) ImageView mAvatar;
        @BindView(R.id.starred_online_indicator) ImageView mOnlineIndicator;
        @BindView(R.id.starred_pending_icon) ImageView mPendingIcon;
        @BindView(R.id.starred_user_name) TextView mUserName;
        @BindView(R.id.starred_star_btn) ImageButton mStarButton;

        @BindDimen(R.dimen.starred_user_image_rounded_radius) int mPhotoRoundedRadius;

        Transformation<Bitmap> circleCropTransform;
        Transformation<Bitmap> roundedCornersTransform;
        Transformation<Bitmap> customTransform;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);

            circleCropTransform = new CenterCrop();
            // ButterKnife.bind above must run first, because it sets mPhotoRoundedRadius, which is
            // used here.
            roundedCornersTransform = new RoundedCorners(mPhotoRoundedRadius);
            customTransform = new BlurTransformation(itemView.getContext());
        }
    }
}
