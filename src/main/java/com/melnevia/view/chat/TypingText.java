/*
 * A TextView that adds one, two, then three dots to its starting text, changing every 400 ms. The
 * loop runs only while the view is attached to a window.
 */
package com.melnevia.view.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Animate a simple dot animation to the text view's text
 */
public class TypingText extends AppCompatTextView {

    private static final long ANIMATION_DELAY_MS = 400L;
    private final CharSequence dots = "...";
    /**
     * Read once in the constructor from the XML text. Later setText calls from outside are
     * overwritten at the next tick.
     */
    private final String baseText;
    /**
     * Created without a Looper, so it posts to the thread that constructed the view.
     */
    private final Handler handler = new Handler();
    /**
     * Cycles from 1 to 3; 0 appears only before the first tick and after a reset.
     */
    private int dotCount;

    public TypingText(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseText = getText().toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any pending post first, so attaching twice does not run two loops at once.
        handler.removeCallbacks(dotAnimator);
        handler.postDelayed(dotAnimator, ANIMATION_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post stops the loop, since each run schedules the next one.
        handler.removeCallbacks(dotAnimator);
        super.onDetachedFromWindow();
    }

    private final Runnable dotAnimator = new Runnable() {
        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            // Trace for base text "Typing": the ticks show "Typing.", "Typing..", "Typing...". At
            // count 3 the count resets to 0 and the pre-increment makes it 1, so "Typing." comes
            // next.
            if (dotCount == 3) {
                dotCount = 0;
            }
            setText(baseText + dots.subSequence(0, ++dotCount));
            // Schedules itself again, which keeps the loop going until onDetachedFromWindow
            // removes the post.
            handler.postDelayed(dotAnimator, ANIMATION_DELAY_MS);
        }
    };
}
