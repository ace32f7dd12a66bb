/*
 * A view pager that, on each intercepted touch event, asks its parents whether they may intercept,
 * based on how far the gesture has moved since the down event. isHorizontalScroll records the down
 * point and, on moves, compares slop-filtered distances scaled by SLOPE_RATIO.
 * onInterceptTouchEvent feeds that result into requestDisallowInterceptTouchEvent before normal
 * pager interception. With the current item at 0 and no children, both touch handlers return
 * false.
 */
package com.melnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.MotionEventCompat;
import timber.log.Timber;

public class DisallowVerticalScrollViewPager extends ViewPager {
    /**
     * Weight applied to the vertical distance. The horizontal distance must reach four times the
     * vertical distance for the result to be false.
     */
    public static final double SLOPE_RATIO = 4.0;
    private float downX;
    private float downY;
    /**
     * Distances below this many pixels are treated as no movement.
     */
    private int touchSlop;

    public DisallowVerticalScrollViewPager(Context context) {
        super(context);
        initTouchSlop();
    }

    public DisallowVerticalScrollViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }


    // Remembers the down position; on a move, returns true unless the gesture is clearly
    // horizontal (distances below the slop count as zero)
    private boolean isHorizontalScroll(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                float y = ev.getY();
                float dx = Math.abs(x - downX);
                float dy = Math.abs(y - downY);
                // Zeroing small moves means a tiny vertical jitter cannot outweigh a real
                // horizontal drag.
                dx = dx < touchSlop ? 0 : dx;
                dy = dy < touchSlop ? 0 : dy;

                Timber.v("x,y %s,%s", dx, dy);
                // Example: dx 30 and dy 10 gives 30 < 40, so true. dx 50 and dy 10 gives 50 < 40,
                // so false. A dy zeroed by the slop makes the result false for any dx.
                return dx < dy * SLOPE_RATIO;
            }

            default: {
                return false;
            }
        }
    }

    private void initTouchSlop() {
        // Half of the system's scaled touch slop, using integer division, so smaller movements
        // still count.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the current item at 0 and no children, the event is left unconsumed.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        // Down and other actions yield false, so each new gesture starts by allowing parents to
        // intercept again.
        requestDisallowInterceptTouchEvent(isHorizontalScroll(ev));
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same empty-pager case as in interception: touches are not consumed.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
