/*
 * Binds the title view, which is required, and the bottom view, which is optional, into a
 * DrinkSelectPageFragment from its inflated view, and clears both on unbind. Subclass bindings
 * call this constructor first and call unbind last.
 */
package com.melnevia.screens.payment.refill.drink_select_pager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

/**
 * Contains initial, general bindings that should be inherited for all the drink select pages.
 */
public class DrinkSelectPageFragment_ViewBinding implements Unbinder {
  private DrinkSelectPageFragment target;

  @UiThread
  public DrinkSelectPageFragment_ViewBinding(DrinkSelectPageFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    // When the layout has no text_bottom view, the field stays null, which is why
    // animateBackground returns early on a null view.
    target.bottomTextView = Utils.findOptionalViewAsType(source, R.id.text_bottom, "field 'bottomTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkSelectPageFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bottomTextView = null;
  }
}
