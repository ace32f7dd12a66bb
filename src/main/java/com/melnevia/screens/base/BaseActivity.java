/*
 * Shared base for screens. On create it clears posted notifications and binds the PubNub service,
 * whose instance arrives later through the connection callback. From onStart to onStop the
 * activity is registered on the default EventBus, so API errors, no-internet events and push
 * messages reach it only while started. Push messages are also dropped unless the resumed flag is
 * set. That flag, kept by onResume and onPause, also picks between a normal commit and a
 * state-loss-tolerant commit for the fragment transactions here. Subclasses can turn off
 * notification clearing and service binding through two overridable hooks.
 */
package com.melnevia.screens.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.dialog.NewMessageDialogFragment;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.fcm.FcmBundles;
import com.melnevia.fcm.FcmEvent;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.event.Event;
import com.melnevia.pubnub.service.PubNubService;
import com.melnevia.util.CachedTypefaceSpan;
import com.melnevia.util.LogUtils;
import com.melnevia.util.SiftScience;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

  /**
   * Set from the binder once the service connects and null before that, so callers of
   * getPubNubService must check for null.
   */
  protected PubNubService pubNubService;
  /**
   * True only between onResume and onPause; it decides how fragment transactions commit and
   * whether a push message shows a dialog.
   */
  private boolean resumed;

  private final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName arg0, IBinder service) {
      // The cast assumes the bound service returns a PubNubService.LocalBinder; any other binder
      // type throws ClassCastException.
      pubNubService = ((PubNubService.LocalBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
  };

  /**
   * Despite the name, the fragment replaces whatever is in the container, and the change is not
   * added to the back stack.
   */
  protected void addFragment(@NonNull Fragment fragment, @IdRes int container) {
    replaceFragment(fragment, false, container, null);
  }

  protected void addFragmentWithTag(@NonNull Fragment fragment, @IdRes int container, @Nullable String tag) {
    replaceFragment(fragment, false, container, tag);
  }

  public void showFragment(@NonNull Fragment fragment, boolean addToBackStack, @IdRes int container) {
    showFragmentWithAnimation(fragment, addToBackStack, false, container, null);
  }

  /**
   * Replaces the container's content. While the activity is not resumed its state may already be
   * saved, so commitAllowingStateLoss avoids the IllegalStateException that commit would throw
   * there, though the change may be lost on restore.
   */
  public void replaceFragment(@NonNull Fragment fragment, boolean addToBackStack, @IdRes int container, @Nullable String tag) {
    fragment = Preconditions.checkNotNull(fragment);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction().replace(container, fragment, tag);
    if (addToBackStack) {
      ft.addToBackStack(null);
    }
    if (resumed) {
      ft.commit();
    } else {
      ft.commitAllowingStateLoss();
    }
  }

  /**
   * Adds the fragment on top of the container's current content instead of replacing it, so
   * earlier fragments stay attached beneath it.
   */
  public void showFragmentWithAnimation(
      @NonNull Fragment fragment,
      boolean addToBackStack,
      boolean animate,
      @IdRes int container,
      @Nullable String tag) {
    fragment = Preconditions.checkNotNull(fragment);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // open transition
    ft.setTransition(4097);

    if (animate) {
      // The same two resources serve both enter/exit and popEnter/popExit, so going back plays the
      // same slide pair.
      ft.setCustomAnimations(R.anim.from_bottom_to_top, R.anim.from_top_to_bottom,
          R.anim.from_bottom_to_top, R.anim.from_top_to_bottom);
    }

    ft.add(container, fragment, tag);
    if (addToBackStack) {
      ft.addToBackStack(null);
    }

    if (resumed) {
      ft.commit();
    } else {
      ft.commitAllowingStateLoss();
    }
  }

  /**
   * Pops one entry asynchronously if the back stack has any; with an empty stack the whole
   * activity finishes.
   */
  public void popBackStackOrFinish() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
  }

  /**
   * Does nothing when no view has focus, because the window token comes from the focused view.
   */
  protected void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    View view = getCurrentFocus();
    if (view != null && imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Nullable
  public PubNubService getPubNubService() {
    return pubNubService;
  }

  /**
   * Returns early while a dialog tagged API_ERROR_DIALOG is present, so a burst of errors shows a
   * single dialog. The no-internet dialog uses the same tag, so it also holds back API error
   * dialogs while it is shown.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onApiError(Event.ProfileEvent event) {
    if (getSupportFragmentManager().findFragmentByTag(API_ERROR_DIALOG) != null) {
      return;
    }

    ApiError error = event.getProfile();
    // Uses the error text, then the message, then the generic server error string, skipping null
    // or empty ones.
    String message = !TextUtils.isEmpty(error.getError())
        ? error.getError()
        : !TextUtils.isEmpty(error.getMessage())
            ? error.getMessage()
            : MelneviaApplication.getInstance().getString(R.string.error_server_generic);

    // For example, an error with null error text and the message "Timeout" shows "Timeout" in a
    // dialog without a title.
    InfoDialog
        .newInstance(null, message)
        .show(getSupportFragmentManager(), API_ERROR_DIALOG);
  }

  private static final String API_ERROR_DIALOG = "api_error_dialog";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (shouldSetupNotifications()) {
      try {
        // cancelAll removes every notification this app has posted; a SecurityException is logged
        // and swallowed so that creation goes on.
        NotificationManagerCompat.from(this).cancelAll();
      } catch (SecurityException e) {
        LogUtils.logInfo(BaseActivity.class, e.getLocalizedMessage());
        e.printStackTrace();
      }
    }
    // shouldBindPubNub must return the same value here and in onDestroy, or unbindService gets a
    // connection that was never bound and throws IllegalArgumentException.
    if (shouldBindPubNub()) {
      PubNubService.bind(this, serviceConnection);
    }
  }

  /**
   * Subclasses return false to keep existing notifications when this screen opens.
   */
  protected boolean shouldSetupNotifications() {
    return true;
  }

  protected boolean shouldBindPubNub() {
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (shouldBindPubNub()) {
      unbindService(serviceConnection);
    }
  }

  /**
   * With no threadMode set, EventBus delivers this on the thread that posted the event. Only
   * payloads of the message type open a dialog; the map is parsed for the type check and converted
   * again into a Bundle for the dialog's extras.
   */
  @Subscribe
  public void onFcmMessage(FcmEvent.FcmMapEvent event) {
    if (!resumed) {
      return;
    }

    FcmMessage message = FcmBundles.fromMap(event.getData());

    if (message.isMessage()) {
      showNewMessageDialog(message, FcmBundles.toBundle(event.getData()));
    } else if (message.isSession()) {

    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInternetAppearEvent(Event.InternetAppearEvent event) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNoInternetEvent(Event.NoInternetEvent event) {
    InfoDialog.newInstance(getString(R.string.no_internet), getString(R.string.no_internet_description))
        .show(getSupportFragmentManager(), API_ERROR_DIALOG);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Once this is false, later transactions use commitAllowingStateLoss and push messages are
    // ignored until onResume.
    resumed = false;

    SiftScience.pause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;

    SiftScience.resume(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registration follows onStart and onStop, so the subscriptions stay active while the activity
    // is paused but still visible.
    EventBus.getDefault().register(this);

    SiftScience.openAndCollect(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);

    SiftScience.close();
  }

  /**
   * Spans the whole title, from index 0 to its length, with a typeface span; throws
   * NullPointerException if the activity has no support action bar.
   */
  @Override
  public void setTitle(CharSequence title) {
    SpannableString string = new SpannableString(title);
    string.setSpan(new CachedTypefaceSpan(this, R.font.poppins_medium), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    getSupportActionBar().setTitle(string);
  }

  /**
   * Shown with a null tag, so repeated messages stack separate dialogs instead of replacing one.
   */
  protected void showNewMessageDialog(FcmMessage message, Bundle extras) {
    NewMessageDialogFragment
        .newInstance(message, extras)
        .show(getSupportFragmentManager(), null);
  }
}
