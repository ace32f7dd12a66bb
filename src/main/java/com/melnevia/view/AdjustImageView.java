/*
 * An image view that can make itself square. A mode read from layout attributes decides whether
 * the height spec or the width spec is passed to the parent measure for both sides; any other mode
 * measures normally.
 */
package com.melnevia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melnevia.R;

public class AdjustImageView extends AppCompatImageView {

    /**
     * Mode value 1, also the default: both sides are measured from the height spec.
     */
    private static final int MODE_HEIGHT = 1;

    /**
     * Mode value 2: both sides are measured from the width spec.
     */
    private static final int MODE_WIDTH = 2;


    private int mode = MODE_HEIGHT;

    public AdjustImageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AdjustImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AdjustImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // A view created in code has no attributes, so it keeps the height-driven default.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdjustImageView, 0, 0);
        try {
            // Index 0 of the styleable array holds the mode. If the attribute is absent, the mode
            // stays height-driven.
            mode = ta.getInt(0, MODE_HEIGHT);
        } finally {
            ta.recycle();
        }
    }

    // Measures with one dimension's spec for both sides, so the view comes out square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mode == MODE_HEIGHT) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else if (mode == MODE_WIDTH) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            // Any value other than 1 or 2 falls through to the unchanged specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
