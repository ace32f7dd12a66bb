/*
 * Temporarily changes the soft input mode of the window hosting a fragment and can put the earlier
 * mode back. setSoftInputMode saves the current mode before replacing it, so restoreSoftInputMode
 * is meant to follow it; the fragment is held only weakly.
 */
package com.melnevia.util;

import android.view.Window;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class SoftInputModeController {

    private final WeakReference<Fragment> fragmentRef;

    /**
     * 0 until setSoftInputMode runs; a second call overwrites the saved value with the mode set by
     * the first.
     */
    private int originalSoftInputMode;

    public SoftInputModeController(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    private Window getWindow2() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return fragmentRef.get().requireActivity().getWindow();
    }

    public void setSoftInputMode(int mode) {
        originalSoftInputMode = getWindow2().getAttributes().softInputMode;
        getWindow2().setSoftInputMode(mode);
    }

    public void restoreSoftInputMode() {
        getWindow2().setSoftInputMode(originalSoftInputMode);
    }
}
