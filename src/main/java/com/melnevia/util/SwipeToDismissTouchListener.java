/*
 * A touch listener that lets a view be swiped sideways to dismiss it. A down event starts a
 * VelocityTracker only when callback.canDismiss(token) is true. A mostly horizontal move past the
 * touch slop starts a swipe that slides and fades the view. On up, a drag past half the width or a
 * fling in the drag direction dismisses: the view slides out, animateDismiss collapses its height,
 * onDismiss is called, and the view's translation, alpha and height are restored.
 */
package com.melnevia.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToDismissTouchListener implements View.OnTouchListener {

    private final View view;
    private final Object token;

    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final long animationDuration;
    /**
     * Starts at 1 so the first touch reads the view's width; a width below 2 is treated as not yet
     * measured and read again on the next event.
     */
    private int swipeWidth = 1;

    private float downX;
    private float downY;

    private final int touchSlop;
    private boolean swiping;
    private VelocityTracker velocityTracker;
    /**
     * The latest horizontal drag distance, applied to each incoming event's location and reset to
     * 0 when a gesture ends.
     */
    private float translationOffset;
    /**
     * Plus or minus touchSlop, subtracted from the drag so the view does not jump by the slop
     * distance when a swipe starts; e.g. with slop 8 a drag of 20 to the right translates the view
     * by 12.
     */
    private int swipeOffset;

    private final Callback callback;

    public SwipeToDismissTouchListener(final View view, Object token, final Callback callback) {
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(view.getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        // The fling threshold is 16 times the system minimum, e.g. a system minimum of 50 px/s
        // gives 800 px/s.
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        // The short system animation time, used both for the slide and for the height collapse.
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.view = view;
        this.token = token;
        this.callback = callback;
    }

    private void applyAnimatedHeight(final ViewGroup.LayoutParams params, final ValueAnimator animation) {
        // ValueAnimator.ofInt produces Integer values, so the cast is safe for this animator.
        params.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    // Animate height of an item
    private void animateDismiss() {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int originalHeight = view.getHeight();
        // Animates the layout height from its current value down to 1 pixel.
        final ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onDismiss runs before the view is reset, and the reset then restores
                // translation, alpha and the original height so the same view can be shown again.
                callback.onDismiss(view, token);
                view.setAlpha(1F);
                view.setTranslationX(0);
                params.height = originalHeight;
                view.setLayoutParams(params);
            }
        });

        animator.addUpdateListener(animation -> applyAnimatedHeight(params, animation));
        animator.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Shifts the event by the current drag distance before it is used.
        motionEvent.offsetLocation(translationOffset, 0);
        if (swipeWidth < 2) {
            swipeWidth = view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();

                // With no tracker, the move, up and cancel branches return early, so canDismiss
                // being false turns off swiping for the whole gesture.
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }
                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;

                // A swipe starts when horizontal travel passes the slop and vertical travel is
                // under half of it; e.g. with slop 8 and a 20 px horizontal drag, 9 px of vertical
                // travel swipes and 10 px does not.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    swipeOffset = (deltaX > 0 ? touchSlop : -touchSlop);
                    // Stops the parent, such as a scrolling list, from taking over the rest of the
                    // gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // Sends the view a cancel event carrying the same pointer index, so its own
                    // press or click handling ends.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    translationOffset = deltaX;
                    view.setTranslationX(deltaX - swipeOffset);
                    // Opacity falls linearly and reaches 0 at half the width; e.g. with a width of
                    // 400, a 100 px drag gives 0.5 and 200 px or more gives 0.
                    view.setAlpha(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaX) / swipeWidth)));
                    // Moves are consumed only while swiping; every other path returns false so the
                    // view keeps its normal handling.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;

                // swipeWidth / 2 uses integer division, e.g. a width of 401 needs more than 200 px
                // of drag.
                if (Math.abs(deltaX) > swipeWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    // A fling dismisses only if its speed lies between the two limits, it is
                    // faster across than up or down, and its direction matches the drag; the side
                    // comes from the velocity's sign.
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }

                if (dismiss) {
                    // dismiss
                    view.animate()
                            .translationX(dismissRight ? swipeWidth : -swipeWidth)
                            .alpha(0)
                            .setDuration(animationDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The height collapse starts only after the slide-out has
                                    // finished.
                                    animateDismiss();
                                }
                            });
                } else if (swiping) {
                    // cancel
                    view.animate()
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animationDuration)
                            .setListener(null);
                }
                // The tracker is recycled and all gesture state reset whether or not the view was
                // dismissed, so the next down starts clean.
                velocityTracker.recycle();
                velocityTracker = null;
                translationOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // A cancelled gesture always animates the view back to rest, even if no swipe had
                // started.
                view.animate()
                        .translationX(0)
                        .alpha(1)
                        .setDuration(animationDuration)
                        .setListener(null);

                velocityTracker.recycle();
                velocityTracker = null;
                translationOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }
        }
        return false;
    }

    public interface Callback {

        /**
         * Asked on each down event, so whether a view can be dismissed may change between
         * gestures.
         */
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }
}
