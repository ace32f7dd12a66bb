/*
 * Wires GiftListFragment to its layout. The constructor finds the five gift buttons, stores the
 * single-rose one in the fragment's field, and attaches a checked-change listener to each that
 * forwards to onGiftCheckedChanges. It keeps its own references to all five views so that unbind
 * can detach those listeners and drop every reference.
 */
package com.melnevia.screens.payment.gift;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class GiftListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value marks the bindings as live.
   */
  private GiftListFragment target;

  /**
   * These are held only so unbind can remove each view's listener; only the single-rose view is
   * also exposed through the fragment's field.
   */
  private View singleRoseView;
  private View chocolatesView;
  private View balloonsView;
  private View dozenRosesView;
  private View champagneView;

  @UiThread
  public GiftListFragment_ViewBinding(final GiftListFragment target, final View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the inflated layout,
    // and the description text names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.gift_single_rose, "field 'mSingleRoseButton' and method 'onGiftCheckedChanges'");
    target.mSingleRoseButton = Utils.castView(view, R.id.gift_single_rose, "field 'mSingleRoseButton'", RadioButton.class);
    singleRoseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGiftCheckedChanges(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_chocolates, "method 'onGiftCheckedChanges'");
    chocolatesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGiftCheckedChanges(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_balloons, "method 'onGiftCheckedChanges'");
    balloonsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGiftCheckedChanges(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_dozen_roses, "method 'onGiftCheckedChanges'");
    dozenRosesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGiftCheckedChanges(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_champagne, "method 'onGiftCheckedChanges'");
    champagneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGiftCheckedChanges(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final GiftListFragment target = this.target;
    if (target == null) {
      // A second unbind call throws instead of passing silently, because target was cleared on the
      // first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSingleRoseButton = null;

    ((CompoundButton) singleRoseView).setOnCheckedChangeListener(null);
    singleRoseView = null;
    ((CompoundButton) chocolatesView).setOnCheckedChangeListener(null);
    chocolatesView = null;
    ((CompoundButton) balloonsView).setOnCheckedChangeListener(null);
    balloonsView = null;
    ((CompoundButton) dozenRosesView).setOnCheckedChangeListener(null);
    dozenRosesView = null;
    ((CompoundButton) champagneView).setOnCheckedChangeListener(null);
    champagneView = null;
  }
}
