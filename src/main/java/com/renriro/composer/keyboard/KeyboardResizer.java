/*
 * Coordinates the soft keyboard with a panel view placed behind it. The panel's layout height is
 * set to the keyboard height or to zero, and the window switches between ADJUST_RESIZE and
 * ADJUST_PAN so the content does not jump when one replaces the other. KeyboardController reports
 * open and close events back through onSoftInputStateChanged.
 */
package com.renriro.composer.keyboard;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Px;

public class KeyboardResizer implements KeyboardStateListener {

    private final View behindKeyboardView;
    private final OrientationProvider orientationProvider;
    private final Window window;
    private final KeyboardController controller;
    private final View editText;

    public KeyboardResizer(Activity activity, OrientationProvider orientationProvider, View editText, View behindKeyboardView) {
        this(new KeyboardController(activity, orientationProvider), orientationProvider, activity.getWindow(), editText, behindKeyboardView);
    }

    /**
     * "Visible" here means a non-zero layout height, not View visibility.
     */
    private boolean isBehindKeyboardVisible() {
        return behindKeyboardView.getLayoutParams().height != 0;
    }

    @Override
    public void onSoftInputStateChanged(boolean open, @Px int softInputMode) {
        if (open) {
            // Once the keyboard is open it takes the space, so the panel collapses and the window
            // resizes around the keyboard.
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
            if (isBehindKeyboardVisible()) {
                behindKeyboardView.getLayoutParams().height = 0;
                behindKeyboardView.requestLayout();
            }
        } else {
            if (isBehindKeyboardVisible()) {
                // With the keyboard gone but the panel expanded, PAN keeps the window from growing
                // back into the space the panel occupies.
                window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN);
            } else {
                window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * Returns true only when the panel was expanded and has now been collapsed, and false when
     * nothing changed.
     */
    public boolean collapseBehindView() {
        if (isBehindKeyboardVisible()) {
            behindKeyboardView.getLayoutParams().height = 0;
            behindKeyboardView.requestLayout();
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
            return true;
        }

        return false;
    }

    public void reset() {
        controller.reset();
    }

    public void expandBehindView() {
        // The height is looked up per orientation, so the panel matches the keyboard in portrait
        // and landscape.
        int currentOrientation = orientationProvider.getOrientation();
        if (controller.isKeyboardOpen()) {
            behindKeyboardView.getLayoutParams().height = controller.getKeyboardHeight(currentOrientation);
            behindKeyboardView.requestLayout();
            // PAN is set before hiding the keyboard so the window does not resize while the
            // keyboard closes and the panel takes its place.
            window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN);

            if (controller.isKeyboardOpen()) {
                controller.hideKeyboard(editText);
            }
        } else if (!isBehindKeyboardVisible()) {
            behindKeyboardView.getLayoutParams().height = controller.getKeyboardHeight(currentOrientation);
            behindKeyboardView.requestLayout();
            window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN);
        }
    }

    KeyboardResizer(KeyboardController controller, OrientationProvider orientationProvider, Window window, View editText, View behindKeyboardView) {
        // Only the two views are null-checked, so a null window or controller fails later instead.
        if (behindKeyboardView == null) {
            throw new IllegalArgumentException("behindKeyboardView can not be null!");
        }
        if (editText == null) {
            throw new IllegalArgumentException("editText can not be null!");
        }

        this.editText = editText;
        this.behindKeyboardView = behindKeyboardView;
        this.window = window;
        // ALWAYS_HIDDEN keeps the keyboard closed when the window first gains focus.
        this.window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.orientationProvider = orientationProvider;

        this.controller = controller;
        // Registered last, after every field is assigned, because callbacks read window and
        // behindKeyboardView.
        this.controller.setKeyboardStateListener(this);
    }

}
