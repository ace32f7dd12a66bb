/*
 * A square grid cell for search results, shown through an Epoxy model, that loads a user's main
 * photo with Glide. Epoxy sets the click listener and the user through the ModelProp setters.
 * loadProfilePhoto picks a placeholder by gender and loads the photo into the ImageView bound in
 * onFinishInflate. onMeasure keeps the cell square.
 */
package com.melnevia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.response.SearchedUser;

@ModelView(defaultLayout = R.layout.item_search_grid_view)
public class SquareSearchGridItemView extends FrameLayout {

    @BindView(R.id.search_grid_user_pic)
    ImageView mUserPicImageView;

    @BindDimen(R.dimen.user_image_rounded_radius)
    int mPhotoRoundedRadius;

    private final Context context;

    public SquareSearchGridItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.item_search_grid_item, this);
    }

    /**
     * IgnoreRequireHashCode lets Epoxy accept a value without a stable hashCode when it compares
     * models.
     */
    @ModelProp(options = ModelProp.Option.IgnoreRequireHashCode)
    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    @ModelProp(options = ModelProp.Option.IgnoreRequireHashCode)
    public void loadProfilePhoto(SearchedUser user) {
        ProfileManager profileManager = ProfileManager.getInstance();
        // The placeholder follows the gender of ProfileManager's current user, not of the user
        // being shown. A woman gets the female icon; any other value gets the male icon.
        Drawable drawable = VectorDrawableCompat.create(getContext().getResources(), profileManager.getCurrentUser().getGender() == Gender.WOMAN ?
                R.drawable.ic_placeholder_user_female : R.drawable.ic_placeholder_user_male, getContext().getTheme());
        // The photo is centre-cropped first and then its corners are rounded by the bound radius.
        // The same drawable is shown while loading and on failure.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(mPhotoRoundedRadius)))
                .placeholder(drawable).error(drawable).priority(Priority.HIGH);
        // Glide.with(context) ties the request to the context the view was built with.
        Glide.with(context).load(user.getMainProfilePhotoUrl())
                .apply(requestOptions).into(mUserPicImageView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    // Square item: the height follows the width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes makes a cell that is exactly 360px wide measure 360
        // by 360.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
