/*
 * Hides the soft keyboard when a touch begins outside the focused text field, by checking each
 * down event before normal dispatch. The activity takes the focused view's visible bounds, then
 * walks the content view tree to find the leaf under the finger. Only when that leaf is not an
 * EditText is focus cleared and the keyboard hidden. Every event, handled or not, is still passed
 * on to the superclass.
 */
package com.melnevia.screens.authorization;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melnevia.screens.base.BaseActivity;
import com.melnevia.util.SystemUtils;

public class KeyboardHidingScreen extends BaseActivity {

    // Clears focus and hides the keyboard when a touch lands outside any EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect dialogRect = new Rect();
                focus.getGlobalVisibleRect(dialogRect);
                final ViewGroup decor = (ViewGroup) findViewById(android.R.id.content);
                // A touch inside the focused field keeps both focus and the keyboard.
                if (dialogRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    return super.dispatchTouchEvent(event);
                } else if (!(findTouchedView(decor, (int) event.getRawX(), (int) event.getRawY()) instanceof EditText)) {
                    // A touch on another EditText leaves focus to that field; a touch anywhere
                    // else clears focus and hides the keyboard.
                    focus.clearFocus();
                    SystemUtils.hideKeyboard(focus);
                }

            }
        }
        return super.dispatchTouchEvent(event);
    }

    // Returns the leaf view under the given screen coordinates, or null
    private View findTouchedView(ViewGroup parent, int touchX, int touchY) {
        int childCount = parent.getChildCount();
        for (int idx = 0; idx < childCount; idx++) {
            View child = parent.getChildAt(idx);
            // Groups are searched depth first in child order, and a group's own bounds are not
            // tested, so only leaves are returned.
            if (child instanceof ViewGroup) {
                View touched = findTouchedView((ViewGroup) child, touchX, touchY);
                // A nested hit counts only if it is shown (it and all its ancestors visible);
                // otherwise the search goes on with later siblings.
                if (touched != null && touched.isShown()) {
                    return touched;
                }
            } else {
                int[] rect = new int[2];
                child.getLocationOnScreen(rect);
                // Bounds come from screen position plus size: a child at (100, 200) sized 50x30
                // contains x 100 to 149 and y 200 to 229, because Rect.contains excludes the right
                // and bottom edges.
                Rect touchRect = new Rect(rect[0], rect[1], rect[0] + child.getWidth(), rect[1] + child.getHeight());
                if (touchRect.contains(touchX, touchY)) {
                    return child;
                }
            }
        }
        return null;
    }
}
