// Stand-in for the CrystalRangeSeekbar widget (not served here): a two-thumb range bar. Bounds,
// start values and the least gap between the thumbs take effect on apply(); values are whole
// numbers; dragging a thumb or apply() reports the selected range to the listener.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = minValue;
    private float maxStartValue = maxValue;
    private float gap;
    private float selectedMin = minValue;
    private float selectedMax = maxValue;
    private Boolean draggingMin;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read here, so bounds, start values and gap come only from the setters;
     * CrystalRangeSeekbar itself reads attributes such as min_value and gap from the layout.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setGap(float value) {
        gap = value;
        return this;
    }

    public void apply() {
        selectedMax = clamp(maxStartValue, minValue + gap, maxValue);
        selectedMin = clamp(minStartValue, minValue, selectedMax - gap);
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float value = valueAt(event.getX());
                draggingMin = Math.abs(value - selectedMin) < Math.abs(value - selectedMax)
                        || (value < selectedMin && selectedMin == selectedMax);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingMin != null) {
                    moveThumb(valueAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingMin != null) {
                    moveThumb(valueAt(event.getX()));
                    draggingMin = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        int oldMin = Math.round(selectedMin);
        int oldMax = Math.round(selectedMax);
        if (draggingMin) {
            selectedMin = clamp(Math.round(value), minValue, selectedMax - gap);
        } else {
            selectedMax = clamp(Math.round(value), selectedMin + gap, maxValue);
        }
        invalidate();
        if (oldMin != Math.round(selectedMin) || oldMax != Math.round(selectedMax)) {
            notifyListener();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float valueAt(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = width <= 0 ? 0f : (x - getPaddingLeft() - thumbRadius) / width;
        return minValue + clamp(fraction, 0f, 1f) * (maxValue - minValue);
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = maxValue == minValue ? 0f : (value - minValue) / (maxValue - minValue);
        return getPaddingLeft() + thumbRadius + fraction * width;
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Track, range and thumbs are drawn in fixed grays here, while the library draws them with its
     * configurable bar, highlight and thumb colours.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(selectedMin);
        float right = xOf(selectedMax);
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
    }
}
