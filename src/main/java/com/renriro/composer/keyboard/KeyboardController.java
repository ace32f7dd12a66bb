/*
 * Tracks soft keyboard visibility from global layout changes of the activity's content view. Each
 * layout compares the root view's height with the bottom of the visible window frame and records
 * the hidden height per orientation while the keyboard is open. It notifies the listener only when
 * the open state flips. Callers can query the state, ask for a remembered height, hide the
 * keyboard or reset the record.
 */
package com.renriro.composer.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Watches the activity's content for the soft keyboard: the keyboard counts as open while it
 * hides more than a quarter of the content, and its height is kept per orientation.
 */
class KeyboardController {

    private final View contentView;
    private final OrientationProvider orientationProvider;
    private final SparseIntArray keyboardHeights = new SparseIntArray();
    private KeyboardStateListener listener;
    private boolean keyboardOpen;

    KeyboardController(Activity activity, OrientationProvider orientationProvider) {
        this.contentView = activity.findViewById(android.R.id.content);
        this.orientationProvider = orientationProvider;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    private void onLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        // With a 2000-pixel root and a visible bottom of 1200, hidden is 800. That is above the
        // 500 threshold, so the keyboard counts as open and 800 is stored.
        int hidden = contentView.getRootView().getHeight() - visible.bottom;
        boolean open = hidden > contentView.getRootView().getHeight() / 4;
        if (open) {
            // Heights are stored only while the keyboard is open, so the smaller hidden amount of
            // a closed layout never replaces a measured keyboard height.
            keyboardHeights.put(orientationProvider.getOrientation(), hidden);
        }
        if (open != keyboardOpen) {
            keyboardOpen = open;
            if (listener != null) {
                // On close, the reported height is the current hidden amount, not the stored
                // keyboard height.
                listener.onSoftInputStateChanged(open, hidden);
            }
        }
    }

    boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    /**
     * The last height seen in this orientation; before the keyboard has been seen, a third of
     * the screen.
     */
    int getKeyboardHeight(int orientation) {
        // For a 2000-pixel root with nothing stored, this gives 666.
        return keyboardHeights.get(orientation, contentView.getRootView().getHeight() / 3);
    }

    void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Forgets the open state and the measured heights.
     */
    void reset() {
        keyboardOpen = false;
        keyboardHeights.clear();
    }

    void setKeyboardStateListener(KeyboardStateListener listener) {
        this.listener = listener;
    }
}
