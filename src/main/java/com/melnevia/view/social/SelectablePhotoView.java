/*
 * Image view whose setSelected override swaps both its image and its background, so the selection
 * state alone decides whether the check mark and the dim layer appear.
 */
package com.melnevia.view.social;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnevia.R;

/**
 * Overlay on a social photo: dims it and shows a check mark while the photo is selected.
 */
public class SelectablePhotoView extends AppCompatImageView {

    /**
     * Alpha 128 out of 255 is roughly half-opaque black.
     */
    private static final int SELECTED_DIM = Color.argb(128, 0, 0, 0);

    public SelectablePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER draws the check mark at its own size in the middle instead of stretching it to
        // the view.
        setScaleType(ScaleType.CENTER);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Resource 0 removes the image when the photo is deselected.
        setImageResource(selected ? R.drawable.ic_check_mark_white : 0);
        setBackgroundColor(selected ? SELECTED_DIM : Color.TRANSPARENT);
    }
}
