/*
 * A header row with a title, an arrow icon and a counter that switches between an expanded look
 * and a collapsed look. init inflates the layout and binds the child views. When layout attributes
 * are given, it reads the title and the initial expanded flag and applies them through expand or
 * collapse with byClick false. toggle flips the state with byClick true. Both paths call the
 * matching listener first, then set the arrow, text size and background, and update the expanded
 * flag.
 */
package com.melnevia.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;

public class ExpandableHeaderView extends RelativeLayout {
    /**
     * Passed to setTextSize, so these are scaled pixels. The collapsed title is larger than the
     * expanded one.
     */
    private static final float COLLAPSED_TEXT_SIZE = 16;
    private static final float EXPANDED_TEXT_SIZE = 14;
    @BindView(R.id.expandable_header_text) TextView mText;
    @BindView(R.id.expandable_header_arrow) ImageView mArrow;
    @BindView(R.id.expandable_header_counter) TextView mCounter;
    @BindColor(R.color.white_four) int mWhiteColor;
    @BindColor(R.color.very_light_grey) int mGreyColor;
    private OnExpandListener expandListener;
    private OnCollapseListener collapseListener;
    private boolean expanded;


    public ExpandableHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableHeaderView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void collapse(boolean byClick) {
        // The listener runs before the look and the flag change, so inside the callback isExpanded
        // still returns the old state.
        if (collapseListener != null) {
            collapseListener.onCollapse(byClick);
        }
        mArrow.setImageResource(R.drawable.ic_expand_arrow_down);
        mText.setTextSize(COLLAPSED_TEXT_SIZE);
        setBackgroundColor(mWhiteColor);
        expanded = false;
    }

    private void expand(boolean byClick) {
        if (expandListener != null) {
            // The header passes itself, so one listener can serve several headers.
            expandListener.onExpand(this, byClick);
        }
        mArrow.setImageResource(R.drawable.ic_expand_arrow_up);
        mText.setTextSize(EXPANDED_TEXT_SIZE);
        setBackgroundColor(mGreyColor);
        expanded = true;

    }

    private void init(Context context, AttributeSet attrs) {
        String text = null;
        inflate(context, R.layout.view_header_expandable, this);
        ButterKnife.bind(this);
        // A header created in code keeps the inflated look with expanded false, and no listener is
        // called.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ExpandableHeaderView, 0, 0);
        try {
            // Index 1 holds the title and index 0 the initial expanded flag, which defaults to
            // collapsed.
            text = ta.getString(1);
            expanded = ta.getBoolean(0, false);
        } finally {
            ta.recycle();
        }
        mText.setText(text);
        setBackgroundColor(mWhiteColor);
        // Listeners are still unset during construction, so this only applies the look.
        if (expanded) {
            expand(false);
        } else {
            collapse(false);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setOnCollapseListener(@Nullable OnCollapseListener collapseListener) {
        this.collapseListener = collapseListener;
    }

    public void setOnExpandListener(@Nullable OnExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * A count of zero or less hides the counter and clears its text; for example, 3 shows "3".
     */
    public void setCounter(int count) {
        mCounter.setVisibility(count > 0 ? VISIBLE : GONE);
        mCounter.setText(count > 0 ? String.valueOf(count) : "");
    }

    /**
     * The public switch between states, reported to listeners as byClick true.
     */
    public void toggle() {
        if (expanded) {
            collapse(true);
        } else {
            expand(true);
        }
    }

    public interface OnExpandListener {
        void onExpand(ExpandableHeaderView view, boolean byClick);
    }

    public interface OnCollapseListener {
        void onCollapse(boolean byClick);
    }
}
