/*
 * Binds SelectCreditCardFragment's summary views and spinner by id, and routes taps on the add,
 * update and safe-policy views to the fragment's matching methods. The three click views are kept
 * so that unbind can detach their listeners. unbind also nulls the fragment's fields and may run
 * only once.
 */
package com.melnevia.screens.payment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SelectCreditCardFragment_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; null marks the binding as cleared.
     */
    private SelectCreditCardFragment target;

    private View addCardView;
    private View updateCardView;
    private View safePolicyView;

    @UiThread
    public SelectCreditCardFragment_ViewBinding(final SelectCreditCardFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.mDrinksAmountTextView =
                Utils.findRequiredViewAsType(source, R.id.select_card_drinks_amount, "field 'mDrinksAmountTextView'", TextView.class);
        target.mTotalTextView =
                Utils.findRequiredViewAsType(source, R.id.refill_total_title, "field 'mTotalTextView'", TextView.class);
        target.mCardsSpinner =
                Utils.findRequiredViewAsType(source, R.id.refill_cards_spinner, "field 'mCardsSpinner'", Spinner.class);

        // Each click view is looked up as a plain View and given a debouncing listener that
        // ignores rapid repeat taps.
        addCardView =
                Utils.findRequiredView(source, R.id.refill_add_card, "method 'onAddCardClicked'");
        addCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddCardClicked();
            }
        });
        updateCardView =
                Utils.findRequiredView(source, R.id.refill_update_card, "method 'onUpdateCardClicked'");
        updateCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUpdateCardClicked();
            }
        });
        safePolicyView =
                Utils.findRequiredView(source, R.id.edit_card_safe_policy, "method 'onSafePolicyClicked'");
        safePolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSafePolicyClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target before anything else makes a second call throw here.
        SelectCreditCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDrinksAmountTextView = null;
        target.mTotalTextView = null;
        target.mCardsSpinner = null;

        // Detaching the listeners stops the views from holding a reference to the fragment after
        // unbinding.
        addCardView.setOnClickListener(null);
        addCardView = null;
        updateCardView.setOnClickListener(null);
        updateCardView = null;
        safePolicyView.setOnClickListener(null);
        safePolicyView = null;
    }
}
