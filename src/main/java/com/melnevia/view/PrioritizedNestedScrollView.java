/*
 * A NestedScrollView that does not intercept touches starting inside any of a set of priority
 * views, so those views keep the gesture. onInterceptTouchEvent asks isTouchOutsidePriorityViews,
 * which tests the touch against the list given to setPriorityViews. With a null or empty list, the
 * view scrolls as usual.
 */
package com.melnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.List;

public class PrioritizedNestedScrollView extends NestedScrollView {

    private List<View> priorityViews;

    public PrioritizedNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isTouchOutsidePriorityViews(MotionEvent event) {
        if (priorityViews != null && !priorityViews.isEmpty()) {
            // Shifts the touch from its on-screen position to its position in the scrolled
            // content. With scrollY 300, a touch at y 50 becomes 350, which lies inside a view
            // spanning top 200 to bottom 400.
            int eventX = Math.round(event.getX()) + getScrollX();
            int eventY = Math.round(event.getY()) + getScrollY();
            for (int i = 0; i < priorityViews.size(); i++) {
                View view = priorityViews.get(i);
                // The bounds are strict, so a touch exactly on an edge counts as outside. getLeft
                // and the other bounds are relative to each view's own parent.
                if (eventX > view.getLeft() && eventX < view.getRight()
                        && eventY > view.getTop() && eventY < view.getBottom()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setPriorityViews(List<View> priorityViews) {
        this.priorityViews = priorityViews;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits, so the parent's interception logic is skipped for touches on a priority
        // view and the gesture is left to the child.
        return isTouchOutsidePriorityViews(event) && super.onInterceptTouchEvent(event);
    }
}
