/*
 * Places an EditText above a zero-height panel in a Robolectric activity, wraps both in a
 * KeyboardResizer, and checks the panel height and the window's soft-input adjust mode. Expanding
 * the panel gives it height and switches the window to pan. A keyboard-shown callback then shrinks
 * the panel back to zero and returns the window to resize.
 */
package com.renriro.composer.keyboard;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The panel behind the keyboard and the window's soft-input mode follow the keyboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardResizerTest {

    @Test
    public void behindViewTakesTheKeyboardsPlaceAndGivesItBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText editText = new EditText(activity);
        View behind = new View(activity);
        root.addView(editText);
        // The panel starts at zero height, so any positive height afterwards comes from the
        // resizer.
        root.addView(behind, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        activity.setContentView(root);
        KeyboardResizer resizer = new KeyboardResizer(activity, new OrientationProvider(activity), editText, behind);

        resizer.expandBehindView();
        assertTrue(behind.getLayoutParams().height > 0);
        assertEquals(SOFT_INPUT_ADJUST_PAN, adjustMode(activity));

        // Reports the keyboard as shown with a height of 0, which gives the panel's space back.
        resizer.onSoftInputStateChanged(true, 0);
        assertEquals(0, behind.getLayoutParams().height);
        assertEquals(SOFT_INPUT_ADJUST_RESIZE, adjustMode(activity));
        // Once the callback has collapsed the panel, a further collapse returns false.
        assertFalse(resizer.collapseBehindView());
    }

    private static int adjustMode(Activity activity) {
        // softInputMode mixes state and adjust bits; masking keeps only the adjust setting for
        // comparison.
        return activity.getWindow().getAttributes().softInputMode & SOFT_INPUT_MASK_ADJUST;
    }
}
