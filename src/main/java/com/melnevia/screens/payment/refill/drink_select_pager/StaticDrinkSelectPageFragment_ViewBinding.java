/*
 * Extends the base page binding with the message view, which is required, and the previous-price
 * view, which is optional. unbind clears these two fields, then hands off to the base to clear the
 * title and bottom fields.
 */
package com.melnevia.screens.payment.refill.drink_select_pager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnevia.R;

public class StaticDrinkSelectPageFragment_ViewBinding extends DrinkSelectPageFragment_ViewBinding {
  /**
   * A separate target field is needed because the base class keeps its own field private.
   */
  private StaticDrinkSelectPageFragment target;

  @UiThread
  public StaticDrinkSelectPageFragment_ViewBinding(StaticDrinkSelectPageFragment target, View source) {
    // The base constructor binds the title and bottom views before this class adds its own.
    super(target, source);
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageTextView'", TextView.class);
    // Stays null on layouts without a previous price, and applyStrikethrough checks for that.
    target.previousPriceTextView = Utils.findOptionalViewAsType(source, R.id.text_price_previous, "field 'previousPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StaticDrinkSelectPageFragment target = this.target;
    // The check on this class's own target makes a repeated unbind throw before the base is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.previousPriceTextView = null;

    // Called last, so the inherited fields are cleared only after this class's own.
    super.unbind();
  }
}
