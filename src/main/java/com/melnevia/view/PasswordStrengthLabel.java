/*
 * A frame layout that shows a password strength. It inflates a title, a value text and an
 * indicator view. setStrength writes the strength's message into the value and tints both the
 * indicator background and the value text with the strength's color.
 */
package com.melnevia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.util.DrawableUtils;
import com.melnevia.util.password.PasswordStrength;

public class PasswordStrengthLabel extends FrameLayout {
    @BindView(R.id.password_strength_value) protected TextView mValueTextView;
    @BindView(R.id.password_strength_indicator) protected View mIndicatorView;
    @BindView(R.id.password_strength_title) protected TextView mTitleTextView;


    public PasswordStrengthLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_password_strength, this);
        // Inflating with this as the parent returns this layout itself, so the bindings search its
        // new children.
        ButterKnife.bind(this, rootView);
    }

    public void setStrength(PasswordStrength strength) {
        // Precondition: strength must not be null; its message and color are read directly.
        mValueTextView.setText(strength.getMessage());
        // The current indicator background is passed to tintDrawable, and the drawable it returns
        // replaces it.
        Drawable background = mIndicatorView.getBackground();
        mIndicatorView.setBackground(DrawableUtils.tintDrawable(background, strength.getColor()));
        mValueTextView.setTextColor(strength.getColor());
    }

}
