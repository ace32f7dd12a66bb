/*
 * A card showing one user's avatar and name with age, used as a tappable choice in the picker.
 * Every constructor inflates the card layout into itself and binds its views with ButterKnife.
 * setPhrend fills those views and keeps the user so a click handler can read it back through
 * getPhrend.
 */
package com.melnevia.screens.onboarding.first_message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.network.api_model.search.response.UserPreview;
import com.melnevia.util.TextHelper;

public class PhrendSelectableView extends FrameLayout {
    @BindView(R.id.first_message_phrend_item_avatar)
    ImageView mAvatar;
    @BindView(R.id.first_message_phrend_item_name)
    TextView mName;
    @BindDimen(R.dimen.user_image_rounded_radius)
    int mRoundedSize;
    /**
     * The user last passed to setPhrend; null until then.
     */
    private UserPreview phrend;

    public PhrendSelectableView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by all four constructors, so a card built from code or from XML is set up the same
     * way.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_first_message_select_phrend, this);
        // Binding has to follow inflate, since the bound views come from that layout. The
        // LayoutParams set next are LinearLayout ones, matching the picker's container.
        ButterKnife.bind(this);
        // full width, height shared by weight with the other cards
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
    }

    public void setPhrend(@NonNull UserPreview phrend) {
        this.phrend = phrend;

        // The same vector drawable serves as the placeholder while loading and as the image when
        // the load fails.
        VectorDrawableCompat fallback;
        fallback = VectorDrawableCompat.create(
                getResources(),
                R.drawable.ic_placeholder_user_female,
                getContext().getTheme()
        );

        // load the image into the view with rounded corners, using the fallback drawable
        Glide.with(getContext())
                .load(this.phrend.getFirstPhotoUrl())
                .apply(RequestOptions.bitmapTransform(
                        new MultiTransformation<>(new CenterCrop(), new RoundedCorners(mRoundedSize))
                ).placeholder(fallback).error(fallback))
                .into(mAvatar);

        // The name is passed through TextHelper.truncate with limit 18 and the age is appended
        // after a comma, as in "Name, 25".
        mName.setText(TextHelper.truncate(phrend.getName(), 18) + ", " + phrend.getAge());
    }

    public UserPreview getPhrend() {
        return phrend;
    }

    public PhrendSelectableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhrendSelectableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @RequiresApi(21)
    public PhrendSelectableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
