// Stand-in for the ExpandableLayout widget (not served here): a FrameLayout whose height runs from
// none (collapsed, the start state) to its content's full height (expanded), animated or at once.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;

    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    /**
     * Attributes are not read here, so it always starts collapsed with a fixed duration; the
     * library's widget reads el_expanded and el_duration.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void expand(boolean animate) {
        setExpansion(1f, animate);
    }

    public void collapse(boolean animate) {
        setExpansion(0f, animate);
    }

    private void setExpansion(float target, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate || expansion == target) {
            applyExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> applyExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void applyExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
