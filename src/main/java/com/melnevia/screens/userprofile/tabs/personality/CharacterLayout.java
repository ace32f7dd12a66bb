/*
 * A compound view for one personality trait: a header, a description, and a row of first image,
 * slider and second image, each with badges. Construction inflates the layout into this view,
 * binds the child views and applies the XML attributes. Callers should call setBadgesEnabled
 * before setBadges, because setBadges reads that flag to decide whether the compared person's
 * badge may show. In setBadges, positions 0, 1 and 2 mean the first image, the middle slider and
 * the second image.
 */
package com.melnevia.screens.userprofile.tabs.personality;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;

public class CharacterLayout extends LinearLayout {

    @BindView(R.id.personality_character_header) TextView mHeader;
    @BindView(R.id.personality_character_description) TextView mDescription;

    @BindView(R.id.personality_character_slider) ImageView mSlider;
    @BindView(R.id.personality_character_middle_item_badge) TextView mMiddleBadge;
    @BindView(R.id.personality_character_middle_item_second_badge) TextView mMiddleSecondaryBadge;

    @BindView(R.id.personality_character_first_image) ImageView mFirstImage;
    @BindView(R.id.personality_character_first_image_left_badge) TextView mFirstImageLeftBadge;
    @BindView(R.id.personality_character_first_image_right_badge) TextView mFirstImageRightBadge;

    @BindView(R.id.personality_character_second_image) ImageView mSecondImage;
    @BindView(R.id.personality_character_second_image_left_badge) TextView mSecondImageLeftBadge;
    @BindView(R.id.personality_character_second_image_right_badge) TextView mSecondImageRightBadge;

    /**
     * False by default, so unless it is enabled the compared person's badge is always drawn.
     */
    private boolean badgesEnabled = false;

    public CharacterLayout(Context context) {
        super(context);
        initAttributes(null);
    }

    public CharacterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CharacterLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CharacterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    /**
     * Every constructor calls this, so the views are bound even when the layout is built in code
     * without attributes.
     */
    private void initAttributes(AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this layout, which
        // ButterKnife.bind(this) then searches.
        inflate(getContext(), R.layout.view_personality_character, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);

        // When built from code, the header and images keep whatever the inflated layout defines.
        if (attrs == null) {
            return;
        }

        // Values are read by position in the styleable array: 0 is the header text, and 1 and 2
        // are the first and second image resources. Calling recycle in finally returns the
        // TypedArray even if a read throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CharacterLayout, 0, 0);
        String headerText;
        int firstImageId;
        int secondImageId;
        try {
            headerText = a.getString(0);
            firstImageId = a.getResourceId(1, 0);
            secondImageId = a.getResourceId(2, 0);
        } finally {
            a.recycle();
        }

        mHeader.setText(headerText);

        // A resource id of 0 means the attribute was not set, so the layout's own image stays.
        if (firstImageId != 0) {
            mFirstImage.setImageResource(firstImageId);
        }

        if (secondImageId != 0) {
            mSecondImage.setImageResource(secondImageId);
        }
    }

    public void setDescription(final String description) {
        mDescription.setText(description);
    }

    public void setBadgesEnabled(boolean enabled) {
        badgesEnabled = enabled;
    }

    /**
     * sliderValue and sliderText place the compared person's badge, and myValue and myText place
     * the viewer's own badge; values outside 0..2 change nothing. Nothing here hides a badge
     * again, so repeated calls add to what earlier calls showed.
     */
    public void setBadges(@IntRange(from = 0, to = 2) int sliderValue, @IntRange(from = 0, to = 2) int myValue, String sliderText, String myText) {
        // Set only when the compared badge took the middle spot, so that the own-value branch can
        // share that spot.
        boolean needHidePlaceholder = false;
        // With badges enabled, the slider badge is only shown when there is no own value
        if (!badgesEnabled || TextUtils.isEmpty(myText)) {
            switch (sliderValue) {
                case 0:
                    mFirstImageLeftBadge.setVisibility(VISIBLE);
                    mFirstImageLeftBadge.setText(sliderText);
                    break;
                case 1:
                    // The slider image is hidden, and the middle badge is drawn grey-filled in its
                    // place.
                    needHidePlaceholder = true;
                    mSlider.setVisibility(GONE);
                    mMiddleBadge.setBackgroundResource(R.drawable.border_circle_silver_filled_battleship_grey);
                    mMiddleBadge.setVisibility(VISIBLE);
                    mMiddleBadge.setText(sliderText);
                    break;
                case 2:
                    mSecondImageLeftBadge.setVisibility(VISIBLE);
                    mSecondImageLeftBadge.setText(sliderText);
                    break;
            }
        }

        // Without own text there is nothing more to place.
        if (TextUtils.isEmpty(myText)) {
            return;
        }

        switch (myValue) {
            case 0:
                // The own position is also marked by a greeny-blue border on that image.
                mFirstImage.setBackgroundResource(R.drawable.border_circle_greeny_blue);
                mFirstImageRightBadge.setVisibility(VISIBLE);
                mFirstImageRightBadge.setText(myText);
                break;
            case 1:
                mSlider.setVisibility(GONE);
                mMiddleBadge.setVisibility(VISIBLE);
                // Both people are in the middle. E.g. sliderValue 1 and myValue 1 with badges off
                // show sliderText in the middle badge, re-bordered greeny-blue, and myText in the
                // secondary badge beside it. With badges on and myText set, the first switch is
                // skipped, so the middle badge carries myText alone.
                if (needHidePlaceholder) {
                    mMiddleBadge.setText(sliderText);
                    mMiddleBadge.setBackgroundResource(R.drawable.border_circle_greeny_blue_filled_grey);

                    mMiddleSecondaryBadge.setVisibility(VISIBLE);
                    mMiddleSecondaryBadge.setText(myText);
                    mMiddleSecondaryBadge.setBackgroundResource(R.drawable.background_circle_greeny);
                } else {
                    mMiddleBadge.setText(myText);
                    mMiddleBadge.setBackgroundResource(R.drawable.border_circle_silver_filled_greeny_blue);
                }
                break;
            case 2:
                mSecondImage.setBackgroundResource(R.drawable.border_circle_greeny_blue);
                mSecondImageRightBadge.setVisibility(VISIBLE);
                mSecondImageRightBadge.setText(myText);
                break;
        }
    }
}
