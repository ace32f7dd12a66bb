/*
 * Shows the offline label when refresh is called on a lost connection, and hides it again once the
 * connection returns.
 */
package com.melnevia.screens.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevia.R;
import timber.log.Timber;

public abstract class OfflineLabelFragment extends NetworkAwareFragment {

  @BindView(R.id.offline_label) protected TextView mOfflineLabel;

  @Override
  protected void onNetworkConnected() {
    super.onNetworkConnected();
    mOfflineLabel.setVisibility(View.GONE);
  }

  @Override
  public void refresh() {
    // The label is null before views are bound or after unbind, and then only a warning is logged.
    if (mOfflineLabel == null) {
      Timber.w("Offline view is null");
      return;
    }

    mOfflineLabel.setVisibility(View.VISIBLE);
  }
}
