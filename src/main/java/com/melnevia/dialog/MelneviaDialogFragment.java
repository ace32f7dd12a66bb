/*
 * Base dialog fragment with a guarded show and dismiss. show does nothing when a fragment with the
 * same tag exists or this one is already added, so repeated calls do not stack dialogs.
 */
package com.melnevia.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MelneviaDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) == null && !isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        }
    }

    @Override
    public void dismiss() {
        if (isResumed()) {
            super.dismiss();
        } else {
            // Once the fragment is not resumed, its state may already be saved, so the state-loss
            // variant performs the dismissal.
            dismissAllowingStateLoss();
        }
    }
}
