/*
 * Fragment base whose helpers mostly return early when the fragment is not added. PubNub calls are
 * forwarded to the host BaseActivity's service and silently do nothing when the host is another
 * activity or the service has not connected yet. The no-internet dialog is guarded by a flag that
 * is cleared on dismissal, so repeated refresh calls show one dialog. Subclasses can override
 * refresh to show an offline label instead. Loading dialogs are found by a fixed tag in the child
 * fragment manager, so showing one twice does not stack them.
 */
package com.melnevia.screens.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.dialog.LoadingDialogFragment;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.model.ChannelConfig;
import com.melnevia.pubnub.service.PubNubService;
import com.melnevia.util.UrlOpener;

public class BaseFragment extends Fragment {
  private boolean networkDialogShown = false;

  /**
   * Returns null both when the host is another activity type and when the service is not bound
   * yet.
   */
  @Nullable
  private PubNubService getPubNubService() {
    if (!(getActivity() instanceof BaseActivity)) {
      return null;
    }

    return ((BaseActivity) getActivity()).getPubNubService();
  }

  private void onNetworkDialogDismissed(DialogInterface dialogInterface) {
    networkDialogShown = false;
  }

  public void showMessage(String message) {
    if (getPubNubService() == null) {
      return;
    }

    getPubNubService().subscribe(message);
  }

  public void onChannelConfig(@Nullable ChannelConfig channelConfig) {
    if (getPubNubService() == null) {
      return;
    }

    getPubNubService().initialize(channelConfig);
  }

  /**
   * The context is cast to Activity, so callers must pass the host activity; onDetach passes
   * getActivity().
   */
  protected void hideKeyboard(Context context) {
    if (!isAdded()) {
      return;
    }
    InputMethodManager imm = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    View view = ((Activity)context).getCurrentFocus();
    if (view == null) {
      return;
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public void showInfoDialog(@Nullable String title, String message) {
    showDialog(title, message, null, null);
  }

  public void showInfoDialogWithListener(
      @Nullable String title,
      String message,
      @Nullable DialogInterface.OnDismissListener listener) {
    showDialog(title, message, listener, null);
  }

  /**
   * Without an action listener the dialog gets one OK button; with one it gets OK and Cancel. It
   * is shown in the parent fragment manager with a null tag, so calls are not deduplicated.
   */
  public void showDialog(
      @Nullable String title,
      String message,
      @Nullable DialogInterface.OnDismissListener listener,
      @Nullable InfoDialog.OnActionListener actionListener) {
    if (!isAdded()) {
      return;
    }
    InfoDialog dialog;
    if (actionListener == null) {
      dialog = InfoDialog.newInstanceWithAction(title, message, getString(R.string.ok));
    } else {
      dialog = InfoDialog.newInstanceWithActions(title, message, getString(R.string.ok), getString(R.string.cancel));
    }
    if (listener != null) {
      dialog.setDismissListener(listener);
    }
    if (actionListener != null) {
      dialog.setActionListener(actionListener);
    }
    dialog.show(getFragmentManager(), null);
  }

  public void showConfirmDialog(
      @Nullable String title,
      String message,
      @Nullable InfoDialog.OnActionListener actionListener) {
    showDialog(title, message, null, actionListener);
  }

  protected void showNoInternetDialog() {
    // The flag is set before showing and reset only by the dismiss listener, so a second call
    // while the dialog is up returns at once.
    if (networkDialogShown) {
      return;
    }

    networkDialogShown = true;
    InfoDialog dialog = InfoDialog.newInstance(
        getString(R.string.no_internet),
        getString(R.string.no_internet_description));

    dialog.show(getChildFragmentManager(), "network_error_dialog");

    dialog.setDismissListener(this::onNetworkDialogDismissed);
  }

  public void showPermissionSnackbar(
      @StringRes int rationale,
      @StringRes int helpText) {
    View view = getView();
    if (view == null) {
      return;
    }
    // setDuration(4000) overrides LENGTH_LONG, so the bar stays for four seconds. Tapping the
    // action opens the app settings and shows helpText as a toast on the application context,
    // which outlives this fragment.
    Snackbar snackbar = Snackbar.make(view, rationale, Snackbar.LENGTH_LONG)
        .setAction(R.string.permission_settings,
            v -> {
              UrlOpener.openAppSettings(view.getContext());
              Toast.makeText(MelneviaApplication.getInstance(), helpText, Toast.LENGTH_LONG).show();
            })
        .setDuration(4000);
    snackbar.show();
  }

  public void popBackStackIfVisible() {
    // All four checks must pass; a fragment that is hidden or paused does not pop.
    if (isAdded()
        && isVisible()
        && isResumed()
        && getFragmentManager() != null) {
      getFragmentManager().popBackStack();
    }
  }

  public void showErrorDialog(String text) {
    showDialog(null, text, null, null);
  }

  public void setPubNubService(String channel) {
    if (getPubNubService() == null) {
      return;
    }

    getPubNubService().unsubscribe(channel);
  }

  /**
   * Default reaction to a lost connection; subclasses may replace it.
   */
  public void refresh() {
    if (!isAdded()) {
      return;
    }
    showNoInternetDialog();
  }

  @Override
  public void onDetach() {
    // When attached, the keyboard is hidden before the parent onDetach runs, while getActivity is
    // still set.
    if (!isAdded()) {
      super.onDetach();
      return;
    }

    hideKeyboard(getActivity());
    super.onDetach();
  }

  public void setLoadingDialogVisible(boolean visible) {
    if (!isAdded()) {
      return;
    }

    LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) getChildFragmentManager()
        .findFragmentByTag("LoadingDialog");
    // Showing is skipped only when the existing dialog is visible; hiding dismisses any dialog
    // found under the tag.
    if (visible) {
      if (loadingDialogFragment != null && loadingDialogFragment.isVisible()) {
        return;
      }

      LoadingDialogFragment
          .newInstance()
          .show(getChildFragmentManager(), "LoadingDialog");
    } else {
      if (loadingDialogFragment != null) {
        loadingDialogFragment.dismiss();
      }
    }
  }
}
