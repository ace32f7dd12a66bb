/*
 * A checkable image view for the profile star whose toggle can also play a bounce animation.
 */
package com.melnevia.view.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import com.melnevia.R;
import com.melnevia.view.CheckableImageView;

/**
 * The star on a profile: checked while the user is starred.
 */
public class StarButton extends CheckableImageView {

    public StarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Flips the checked state; with animate, the star bounces as it changes.
     */
    public void toggle(boolean animate) {
        // The state changes first and the bounce starts after it. The animation is loaded anew on
        // every animated toggle.
        toggle();
        if (animate) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce));
        }
    }
}
