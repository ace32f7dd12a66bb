/*
 * Binds the eleven child views of a CharacterLayout to its fields by id and clears them again on
 * unbind. initAttributes calls ButterKnife.bind(this), which uses the layout as both target and
 * source, because the children are inflated straight into it.
 */
package com.melnevia.screens.userprofile.tabs.personality;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class CharacterLayout_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and it also marks that unbinding has already happened.
     */
    private CharacterLayout target;

    @UiThread
    public CharacterLayout_ViewBinding(CharacterLayout target) {
        // The children live inside the layout itself, so the layout is also the view to search.
        this(target, target);
    }

    @UiThread
    public CharacterLayout_ViewBinding(CharacterLayout target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has the wrong type, naming the field
        // in the message. A layout missing any of these ids therefore fails at bind time rather
        // than later in setBadges.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.personality_character_header, "field 'mHeader'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.personality_character_description, "field 'mDescription'", TextView.class);
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.personality_character_slider, "field 'mSlider'", ImageView.class);
        target.mMiddleBadge = Utils.findRequiredViewAsType(source, R.id.personality_character_middle_item_badge, "field 'mMiddleBadge'", TextView.class);
        target.mMiddleSecondaryBadge = Utils.findRequiredViewAsType(source, R.id.personality_character_middle_item_second_badge, "field 'mMiddleSecondaryBadge'", TextView.class);
        target.mFirstImage = Utils.findRequiredViewAsType(source, R.id.personality_character_first_image, "field 'mFirstImage'", ImageView.class);
        target.mFirstImageLeftBadge = Utils.findRequiredViewAsType(source, R.id.personality_character_first_image_left_badge, "field 'mFirstImageLeftBadge'", TextView.class);
        target.mFirstImageRightBadge = Utils.findRequiredViewAsType(source, R.id.personality_character_first_image_right_badge, "field 'mFirstImageRightBadge'", TextView.class);
        target.mSecondImage = Utils.findRequiredViewAsType(source, R.id.personality_character_second_image, "field 'mSecondImage'", ImageView.class);
        target.mSecondImageLeftBadge = Utils.findRequiredViewAsType(source, R.id.personality_character_second_image_left_badge, "field 'mSecondImageLeftBadge'", TextView.class);
        target.mSecondImageRightBadge = Utils.findRequiredViewAsType(source, R.id.personality_character_second_image_right_badge, "field 'mSecondImageRightBadge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CharacterLayout target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No click listeners were attached, so clearing the fields is all that unbinding needs.
        target.mHeader = null;
        target.mDescription = null;
        target.mSlider = null;
        target.mMiddleBadge = null;
        target.mMiddleSecondaryBadge = null;
        target.mFirstImage = null;
        target.mFirstImageLeftBadge = null;
        target.mFirstImageRightBadge = null;
        target.mSecondImage = null;
        target.mSecondImageLeftBadge = null;
        target.mSecondImageRightBadge = null;
    }
}
