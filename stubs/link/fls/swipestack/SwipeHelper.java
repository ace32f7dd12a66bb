// Stand-in for SwipeStack's touch handler (not served here): drags the top card with a slight
// turn, flings it out or puts it back on release, and reports a touch that did not move as a tap
// at the card's own coordinates.
package link.fls.swipestack;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeHelper implements View.OnTouchListener {

    private static final float MAX_ROTATION = 15f;
    private static final int ANIMATION_DURATION = 300;

    private final SwipeStack swipeStack;
    private View observedView;
    private OnTapListener tapListener;
    private float downX;
    private boolean dragging;

    SwipeHelper(SwipeStack swipeStack) {
        this.swipeStack = swipeStack;
    }

    void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    void observe(View view) {
        if (observedView != null) {
            observedView.setOnTouchListener(null);
        }
        observedView = view;
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float dx = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                dragging = false;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                swipeStack.onSwipeStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    view.setTranslationX(dx);
                    view.setRotation(MAX_ROTATION * progress(dx));
                    swipeStack.onSwipeProgress(progress(dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swipeStack.onSwipeEnd();
                if (!dragging) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && tapListener != null) {
                        tapListener.onTap(event.getX(), event.getY());
                    }
                } else if (Math.abs(dx) > swipeStack.getWidth() / 3f) {
                    swipeOut(dx > 0 ? 1 : -1);
                } else {
                    view.animate().translationX(0).rotation(0).setDuration(ANIMATION_DURATION).start();
                }
                return true;
            default:
                return false;
        }
    }

    void swipeOut(int direction) {
        View view = observedView;
        if (view == null) {
            return;
        }
        observe(null);
        view.animate()
                .translationX(direction * (swipeStack.getWidth() + view.getWidth()))
                .rotation(direction * MAX_ROTATION)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> swipeStack.onViewSwiped(view, direction))
                .start();
    }

    private float progress(float dx) {
        int width = swipeStack.getWidth();
        return width == 0 ? 0f : Math.max(-1f, Math.min(1f, dx / width));
    }

    public interface OnTapListener {

        void onTap(float x, float y);
    }
}
