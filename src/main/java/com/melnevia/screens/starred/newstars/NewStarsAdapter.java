/*
 * Shows new-star entries as RecyclerView rows and turns taps on those rows into EventBus events.
 * The adapter works directly on the list passed in: onOkClicked removes items from it, and
 * toggleStar and updateStarred change the Starrer objects inside it. They then notify the
 * RecyclerView, so onBindViewHolder redraws from that same data. The current account, read once at
 * construction, decides the male or female wording, which button is visible and the placeholder
 * image.
 */
package com.melnevia.screens.starred.newstars;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.FluentIterable;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.Starrer;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.Event;
import com.melnevia.calls.results.CallResult;
import com.melnevia.data.ProfileManager;
import com.melnevia.util.DateUtils2;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.TextHelper;
import com.melnevia.util.glide.transformation.BlurTransformation;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

class NewStarsAdapter extends RecyclerView.Adapter<NewStarsAdapter.NewStarsViewHolder> {

    /**
     * Captured once, so later changes to the current user are not seen until a new adapter is
     * built.
     */
    private final PhrendUser account;
    private final List<NewStar> stars;
    /**
     * Shared by all holders and replaced in each onCreateViewHolder, so every binding uses the one
     * made for the latest holder. It depends only on the account's seeking gender.
     */
    private VectorDrawableCompat placeholderDrawable;

    NewStarsAdapter(@NonNull List<NewStar> stars) {
        this.stars = stars;
        account = ProfileManager.getInstance().getCurrentUser();
    }

    /**
     * Linear scan by starrer id that returns null when no entry matches; toggleStar passes that
     * null on unchanged.
     */
    private NewStar findStar(Starrer starrer) {
        for (NewStar star : stars) {
            if (star.readStarrer().getId() == starrer.getId()) return star;
        }
        return null;
    }

    /**
     * Fills each photo view of the holder in order. Slot i gets images[i] if it exists; otherwise
     * it gets an empty load that shows only the grey colour. For example, with two images and
     * three views, slots 0 and 1 load images and slot 2 is grey; a null list makes all three grey.
     */
    private void loadGifPhotos(Context context, NewStarsViewHolder holder, List<String> images,
                               boolean showBlur) {
        List<ImageView> gifPhotos = holder.mGifPhotos;
        for (int i = 0; i < gifPhotos.size(); i++) {
            // Same as i < images.size(), checked for each slot so that a shorter list leaves the
            // remaining slots grey.
            if (images != null && i <= images.size() - 1) {
                BaseRequestOptions options =
                        RequestOptions.priorityOf(Priority.LOW)
                                .placeholder(R.color.average_grey)
                                .error(R.color.average_grey);

                // The blur is added only for blurred profiles.
                if (showBlur) options.transform(holder.avatarTransform);

                Glide.with(context)
                        .load(images.get(i))
                        .apply(options)
                        .into(gifPhotos.get(i));
            } else {
                // Loading an empty model still replaces whatever a recycled row showed before with
                // the grey colour.
                Glide.with(context)
                        .load("")
                        .apply(RequestOptions
                                        .priorityOf(Priority.LOW)
                                        .placeholder(R.color.average_grey)
                                        .error(R.color.average_grey)
                        )
                        .into(gifPhotos.get(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count, although the constructor requires a non-null list.
        return stars != null ? stars.size() : 0;
    }

    @Override
    public void onBindViewHolder(NewStarsViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        NewStar newStar = stars.get(position);
        Starrer star = newStar.readStarrer();

        RealmList<String> images = star.getImages();
        // Order matters: the blur (if any) runs first, then the centre crop, then rounded corners,
        // so the corners are cut on the final cropped bitmap.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (star.isProfilePhotoBlur())
            transformations.add(holder.avatarTransform);
        transformations.add(holder.centerCropTransform);
        transformations.add(holder.roundedTransform);

        // The pending icon appears only for a blurred profile with a non-empty icon path other
        // than the fixed gif background path.
        boolean showPendingIcon = !TextUtils.isEmpty(star.getIconPath())
                && !star.getIconPath().equals("/images/gif-me-bg.gif")
                && star.isProfilePhotoBlur();
        holder.mPendingIcon.setVisibility(showPendingIcon ? View.VISIBLE : View.GONE);

        Glide.with(context)
                .load(star.getIconPath())
                .apply(RequestOptions
                        .priorityOf(Priority.HIGH)
                        .transform(new MultiTransformation<>(transformations))
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable))
                .into(holder.mMainPhoto);

        loadGifPhotos(context, holder, images, star.isProfilePhotoBlur());

        holder.mStarButton.setSelected(star.isStarred());

        // The name is shortened with TextHelper.truncate at limit 15 before it is combined with
        // the age.
        holder.mNameAndAge.setText(context.getString(
                R.string.search_browse_user_name_and_age,
                TextHelper.truncate(star.getName(), 15),
                star.getAge()
        ));

        holder.mUserDescription.setText(star.getGreeting());
        holder.mActionLabel.setText(context.getString(star.isStarredBack() ?
                        R.string.starred_new_stars_has_starred_you_back : R.string.starred_new_stars_starred_you,
                star.getName()));
        holder.mActionDate.setText(DateUtils2.formatIsoDate(newStar.readCreatedAt()));
        // Male accounts see the send-message wording, all others the star-back wording.
        holder.mStarActionButton.setText(context
                .getString(account.isMale() ? R.string.starred_new_stars_send_message
                        : R.string.starred_new_stars_star_back));

        // For a non-male account, if this user is already starred or has starred back, the
        // confirmation label replaces the action button. For example, a female account with
        // starred=false and starredBack=true gets a hidden button and a visible label. Male
        // accounts always see the button.
        boolean higherThanActionButton = !account.isMale() && (star.isStarred() || star.isStarredBack());
        holder.mStarActionButton.setVisibility(higherThanActionButton ? View.GONE : View.VISIBLE);
        holder.mConfirmLabel.setVisibility(higherThanActionButton ? View.VISIBLE : View.GONE);
        holder.mConfirmLabel.setText(context
                .getString(R.string.starred_new_stars_you_have_starred,
                        star.getName()));
        // Set on every bind, so a recycled row posts the starrer it currently shows.
        holder.itemView.setOnClickListener(
                v -> EventBus.getDefault().post(new CallResult.CallStarted(star)));
    }

    @Override
    public NewStarsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_star, parent, false);
        // Built for each new holder from the account's seeking gender: Gender.MAN gives the male
        // placeholder, anything else the female one.
        placeholderDrawable = VectorDrawableCompat.create(
                context.getResources(),
                account.getSeekingGender() == Gender.MAN ? R.drawable.ic_placeholder_user_male
                        : R.drawable.ic_placeholder_user_female,
                context.getTheme()
        );
        return new NewStarsViewHolder(view);
    }

    /**
     * Updates the first entry whose starrer id matches and redraws the list; an unknown id only
     * logs a warning.
     */
    void updateStarred(long userId, boolean starred) {
        //noinspection StaticPseudoFunctionalStyleMethod
        NewStar requiredStar = FluentIterable.from(stars)
                .filter(s -> s.readStarrer().getId() == userId)
                .first()
                .orNull();
        if (requiredStar == null) {
            Timber.w("No new star item with such id %s", userId);
            return;
        }
        requiredStar.readStarrer().setStarred(starred);
        // The whole list is redrawn because the entry's position is not tracked here.
        notifyDataSetChanged();
    }

    class NewStarsViewHolder extends RecyclerView.ViewHolder {

        @BindViews({R.id.new_star_user_photo_1,
                   R.id.new_star_user_photo_2,
                   R.id.new_star_user_photo_3}) List<ImageView> mGifPhotos;

        /**
         * ButterKnife.bind fills this before the constructor body builds roundedTransform from it.
         */
        @BindDimen(R.dimen.new_star_main_image_rounded_radius) int mPhotoRoundedRadius;
        @BindView(R.id.new_star_btn) ImageButton mStarButton;
        @BindView(R.id.new_star_user_main_photo) ImageView mMainPhoto;
        @BindView(R.id.new_star_pending_icon) ImageView mPendingIcon;

        @BindView(R.id.new_star_user_name_and_age) TextView mNameAndAge;
        @BindView(R.id.new_star_user_description) TextView mUserDescription;
        @BindView(R.id.new_star_user_action_label) TextView mActionLabel;
        @BindView(R.id.new_star_user_action_date) TextView mActionDate;
        @BindView(R.id.new_star_ok_btn) TextView mOkButton;
        @BindView(R.id.new_star_action_btn) TextView mStarActionButton;
        @BindView(R.id.new_star_action_confirm_label) TextView mConfirmLabel;

        /**
         * Created once per holder and reused across binds, so every row this holder shows uses the
         * same transform objects.
         */
        Transformation<Bitmap> roundedTransform;
        Transformation<Bitmap> avatarTransform;
        Transformation<Bitmap> centerCropTransform;

        NewStarsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            roundedTransform = new RoundedCorners(mPhotoRoundedRadius);
            avatarTransform = new BlurTransformation(itemView.getContext());
            centerCropTransform = new CenterCrop();
        }

        private void enableStarButton() {
            // The binding can be cleared before the delayed call runs, which leaves the field
            // null.
            if (mStarButton == null) return;
            mStarButton.setEnabled(true);
        }

        @OnClick(R.id.new_star_ok_btn)
        void onOkClicked() {
            // When offline it only posts ProfileUpdatedEvent and leaves the list as it is.
            if (!NetworkUtils.isNetworkConnected()) {
                EventBus.getDefault().post(new Event.ProfileUpdatedEvent());
                return;
            }
            int position = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION: the row is no longer tied to an adapter position.
            if (position == -1) return;
            // Posted before removal, so subscribers receive the entry while it is still in the
            // list.
            EventBus.getDefault().post(new CallResult.CallDetails(stars.get(position)));
            stars.remove(position);
            notifyItemRemoved(position);
            // Counted after removal. For example, 3 entries with position 1 removed leave 2,
            // posted as CallCount(2); reaching 0 also posts CallSuccess.
            int listSize = getItemCount();
            EventBus.getDefault().post(new CallResult.CallCount(listSize));
            if (listSize == 0) EventBus.getDefault().post(new CallResult.CallSuccess());
        }

        private void toggleStar(NewStarsViewHolder holder, Starrer star) {
            // The button's selection is flipped first and the model copies it, so both stay equal;
            // notifyItemChanged then rebinds from the model.
            holder.mStarButton.setSelected(!holder.mStarButton.isSelected());
            star.setStarred(holder.mStarButton.isSelected());
            // findStar looks up the NewStar that wraps this starrer by id and may return null.
            EventBus.getDefault().post(new CallResult.CallWithSession(findStar(star)));
            int position = holder.getAdapterPosition();
            // The toggle and the event have already happened even if the row has no position; only
            // the redraw is skipped.
            if (position == -1) return;
            notifyItemChanged(position);
        }

        @OnClick(R.id.new_star_action_btn)
        void onStarActionClicked() {
            int position = getAdapterPosition();
            if (position == -1) return;
            // Position is checked before the network, so a detached row does nothing, even
            // offline.
            Starrer star = stars.get(position).readStarrer();
            if (!NetworkUtils.isNetworkConnected()) {
                EventBus.getDefault().post(new Event.ProfileUpdatedEvent());
                return;
            }
            // Male accounts post CallEnded for this starrer; all others toggle the star just like
            // the star button does.
            if (account.isMale()) {
                EventBus.getDefault().post(new CallResult.CallEnded(star));
            } else {
                toggleStar(this, star);
            }
        }

        @OnClick(R.id.new_star_btn)
        void onStarBtnClicked() {
            int position = getAdapterPosition();
            if (position == -1) return;
            Starrer star = stars.get(position).readStarrer();
            if (!NetworkUtils.isNetworkConnected()) {
                EventBus.getDefault().post(new Event.ProfileUpdatedEvent());
                return;
            }
            // Disabled for 1000 ms to stop repeated toggles, then turned back on by
            // enableStarButton.
            mStarButton.setEnabled(false);
            mStarButton.postDelayed(this::enableStarButton, 1000);
            toggleStar(this, star);
        }

    }

}
