// Stand-in for the SwipeStack widget (not served here): shows the adapter's views as a stack of
// cards, the top one on top. The top card is dragged (progress -1..1 to the progress listener) and
// flung out left or right past a third of the width, or swiped out by code; the stack listener
// then hears the swiped card's adapter position and the next card comes up.
package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public class SwipeStack extends ViewGroup {

    private static final int STACK_SIZE = 3;
    private static final float SCALE_STEP = 0.05f;

    private final SwipeHelper swipeHelper = new SwipeHelper(this);
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };
    private Adapter adapter;
    private int nextIndex;
    private View topView;
    private SwipeStackListener listener;
    private SwipeProgressListener progressListener;

    public SwipeStack(Context context) {
        this(context, null);
    }

    /**
     * Attributes reach only the ViewGroup here; SwipeStack's own constructor also reads its styled
     * attributes (stack size, rotation, spacing and others), which this stub keeps fixed.
     */
    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        resetStack();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    public void setSwipeProgressListener(SwipeProgressListener listener) {
        progressListener = listener;
    }

    public void setOnTapListener(SwipeHelper.OnTapListener listener) {
        swipeHelper.setOnTapListener(listener);
    }

    public View getTopView() {
        return topView;
    }

    public void resetStack() {
        nextIndex = 0;
        topView = null;
        swipeHelper.observe(null);
        removeAllViewsInLayout();
        requestLayout();
    }

    public void swipeTopViewToLeft() {
        swipeHelper.swipeOut(-1);
    }

    public void swipeTopViewToRight() {
        swipeHelper.swipeOut(1);
    }

    private int getCurrentPosition() {
        return nextIndex - getChildCount();
    }

    void onSwipeStart() {
        if (progressListener != null) {
            progressListener.onSwipeStart(getCurrentPosition());
        }
    }

    void onSwipeProgress(float progress) {
        if (progressListener != null) {
            progressListener.onSwipeProgress(getCurrentPosition(), progress);
        }
    }

    void onSwipeEnd() {
        if (progressListener != null) {
            progressListener.onSwipeEnd(getCurrentPosition());
        }
    }

    void onViewSwiped(View view, int direction) {
        if (view != topView) {
            return;
        }
        int position = getCurrentPosition();
        removeView(topView);
        topView = null;
        if (listener != null) {
            if (direction < 0) {
                listener.onViewSwipedToLeft(position);
            } else {
                listener.onViewSwipedToRight(position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            measureCard(getChildAt(i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) {
            return;
        }
        while (getChildCount() < STACK_SIZE && nextIndex < adapter.getCount()) {
            View card = adapter.getView(nextIndex, null, this);
            LayoutParams params = card.getLayoutParams() != null
                    ? card.getLayoutParams() : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addViewInLayout(card, 0, params, true);
            measureCard(card);
            nextIndex++;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View card = getChildAt(i);
            card.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + card.getMeasuredWidth(), getPaddingTop() + card.getMeasuredHeight());
            float scale = 1f - (count - 1 - i) * SCALE_STEP;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
        View top = count > 0 ? getChildAt(count - 1) : null;
        if (top != topView) {
            topView = top;
            swipeHelper.observe(top);
        }
    }

    private void measureCard(View card) {
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        card.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
    }

    /**
     * SwipeStack's own listener also has onStackEmpty; this one has no such call, so nothing here
     * reports that the last card has gone.
     */
    public interface SwipeStackListener {

        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);
    }

    public interface SwipeProgressListener {

        void onSwipeStart(int position);

        void onSwipeProgress(int position, float progress);

        void onSwipeEnd(int position);
    }
}
