/*
 * Connects BaseSettingsFragment to its layout. The constructor finds the drink-amount text,
 * currency toggle, progress bar and more-options view in the source view, assigns the fields and
 * wires click listeners to the fragment's handlers. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once. SettingsSeekerFragment_ViewBinding calls this
 * constructor first and this unbind last.
 */
package com.melnevia.screens.settings.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class BaseSettingsFragment_ViewBinding implements Unbinder {
  private BaseSettingsFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View displayCurrencyView;

  private View moreOptionsView;

  @UiThread
  public BaseSettingsFragment_ViewBinding(final BaseSettingsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing from the layout, so every id used here
    // must exist in it.
    target.mDrinkAmountTextView = Utils.findRequiredViewAsType(source, R.id.settings_drink_amount, "field 'mDrinkAmountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_display_currency, "field 'mDisplayCurrencyTextView' and method 'onDisplayCurrencyClicked'");
    target.mDisplayCurrencyTextView = Utils.castView(view, R.id.settings_display_currency, "field 'mDisplayCurrencyTextView'", TextView.class);
    displayCurrencyView = view;
    // A DebouncingOnClickListener ignores a repeat tap that comes too soon after the first, so a
    // fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisplayCurrencyClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    // This view has a click handler only and no field.
    view = Utils.findRequiredView(source, R.id.settings_view_more_options, "method 'onOpenSettings'");
    moreOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSettingsFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrinkAmountTextView = null;
    target.mDisplayCurrencyTextView = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    displayCurrencyView.setOnClickListener(null);
    displayCurrencyView = null;
    moreOptionsView.setOnClickListener(null);
    moreOptionsView = null;
  }
}
