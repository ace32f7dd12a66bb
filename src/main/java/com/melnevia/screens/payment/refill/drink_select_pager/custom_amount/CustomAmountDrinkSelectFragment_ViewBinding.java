/*
 * Wires CustomAmountDrinkSelectFragment to its layout. The constructor finds the three amount text
 * views and both buttons, assigns the text views to the fragment's fields, and attaches click,
 * long-click and touch listeners that forward to the fragment's handler methods. The two button
 * views are kept so that unbind can detach those listeners and drop every reference it set before
 * the parent binding clears its own.
 */
package com.melnevia.screens.payment.refill.drink_select_pager.custom_amount;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.payment.refill.drink_select_pager.DrinkSelectPageFragment_ViewBinding;

public class CustomAmountDrinkSelectFragment_ViewBinding extends DrinkSelectPageFragment_ViewBinding {
  private CustomAmountDrinkSelectFragment target;
  
  private View plusView;

  private View minusView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CustomAmountDrinkSelectFragment_ViewBinding(final CustomAmountDrinkSelectFragment target7, View source) {
    super(target7, source);
    target = target7;
    // findRequiredViewAsType fails when the id is missing or has another type; the quoted text
    // names the field in that failure message.
    target.drinkTextView = Utils.findRequiredViewAsType(source, R.id.text_drink_amount, "field 'drinkTextView'", TextView.class);
    target.sipTextView = Utils.findRequiredViewAsType(source, R.id.text_sip_amount, "field 'sipTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'priceTextView'", TextView.class);
    View view7;
    view7 = Utils.findRequiredView(source, R.id.button_plus, "method 'onPlusButtonClick', method 'onPlusButtonLongClick', and method 'onButtonTouch'");
    plusView = view7;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, then calls doClick.
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickId0) {
        target7.onPlusButtonClick();
      }
    });
    view7.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickId0) {
        return target7.onPlusButtonLongClick();
      }
    });
    // The touch listener sees each event first; the fragment returns false, so the view's own
    // click and long-click detection still run afterwards.
    view7.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View clickId0, MotionEvent clickId1) {
        return target7.onButtonTouch(clickId0, clickId1);
      }
    });
    view7 = Utils.findRequiredView(source, R.id.button_minus, "method 'onMinusButtonClick', method 'onMinusButtonLongClick', and method 'onButtonTouch'");
    minusView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickId0) {
        target7.onMinusButtonClick();
      }
    });
    view7.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickId0) {
        return target7.onMinusButtonLongClick();
      }
    });
    view7.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View clickId0, MotionEvent clickId1) {
        return target7.onButtonTouch(clickId0, clickId1);
      }
    });
  }

  @Override
  public void unbind() {
    CustomAmountDrinkSelectFragment target7 = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target7 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target7.drinkTextView = null;
    target7.sipTextView = null;
    target7.priceTextView = null;

    // Listeners are removed before the view references are dropped, since the anonymous listeners
    // hold the fragment through target7.
    plusView.setOnClickListener(null);
    plusView.setOnLongClickListener(null);
    plusView.setOnTouchListener(null);
    plusView = null;
    minusView.setOnClickListener(null);
    minusView.setOnLongClickListener(null);
    minusView.setOnTouchListener(null);
    minusView = null;

    // The parent unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
