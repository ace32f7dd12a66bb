/*
 * While attached, sets the host window to pan when the soft keyboard opens, and restores the
 * window's earlier soft input mode on detach.
 */
package com.melnevia.screens.base;

import android.content.Context;
import android.view.WindowManager;

public abstract class KeyboardResizeFragment extends ButterKnifeFragment {

  private int savedSoftInputMode;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (getActivity() != null) {
      // The earlier mode is saved before it is changed, so that onDetach can put it back.
      savedSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
  }

  @Override public void onDetach() {
    if (getActivity() != null) {
      getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
    }
    super.onDetach();
  }

}
