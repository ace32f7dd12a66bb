/*
 * Fragment page that lets the user pick a custom drink count with plus and minus buttons, and
 * shows the count, sips, price and a free-drink line. Taps step the count once, long presses start
 * repeating through AmountRepeatController, and lifting or cancelling the touch stops the repeat
 * for that button. The controller calls back into showAmount, which updates the texts and, unless
 * noprop is set, tells the inherited selectionListener.
 */
package com.melnevia.screens.payment.refill.drink_select_pager.custom_amount;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.melnevia.R;
import com.melnevia.screens.payment.refill.drink_select_pager.DrinkSelectPageFragment;

public class CustomAmountDrinkSelectFragment extends DrinkSelectPageFragment implements AmountView {

    @BindView(R.id.text_drink_amount) TextView drinkTextView;
    @BindView(R.id.text_sip_amount) TextView sipTextView;
    @BindView(R.id.text_price) TextView priceTextView;

    private AmountRepeatController controller;

    public static CustomAmountDrinkSelectFragment newInstance(int pos) {
        Bundle args = createArguments(pos);
        CustomAmountDrinkSelectFragment fragment = new CustomAmountDrinkSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getDrinkAmount() {
        // Reads the count back from the displayed text, which showAmount writes with
        // String.valueOf, so once rendered it holds the controller's current amount.
        return Integer.parseInt(drinkTextView.getText().toString());
    }

    @OnTouch({R.id.button_plus, R.id.button_minus})
    boolean onButtonTouch(View view, MotionEvent event) {
        // Only the end of a gesture matters here; returning false leaves the event to the button,
        // so click and long-click handling still happen.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (view.getId() == R.id.button_plus) {
                controller.stopIncrement();
            } else if (view.getId() == R.id.button_minus) {
                controller.stopDecrement();
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onViewCreated calls refresh, so the controller exists before
        // any render or button event.
        controller = new AmountRepeatController(this);
    }

    @OnClick(R.id.button_minus)
    void onMinusButtonClick() {
        controller.decrement();
    }

    @OnLongClick(R.id.button_minus)
    boolean onMinusButtonLongClick() {
        controller.startDecrementRepeat();
        // Returning true consumes the long press, so Android does not also deliver a click when
        // the finger lifts.
        return true;
    }

    @OnClick(R.id.button_plus)
    void onPlusButtonClick() {
        controller.increment();
    }

    @OnLongClick(R.id.button_plus)
    boolean onPlusButtonLongClick() {
        controller.startIncrementRepeat();
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        controller.stopRepeats();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial render uses noprop true, so the listener is not told about the default
        // count.
        controller.refresh();
    }

    @Override
    public void showAmount(int drinks, int sips, int price, int freeDrinks, boolean noprop) {
        if (selectionListener != null && !noprop) {
            selectionListener.onAmountChanged(drinks);
        }

        drinkTextView.setText(String.valueOf(drinks));
        sipTextView.setText(
                getString(R.string.refill_sips_amount_pattern_pager, sips));
        priceTextView.setText(getString(R.string.price_pattern, price));

        if (bottomTextView != null) {
            String text;
            // Zero free drinks (fewer than 9 selected) shows a fixed prompt; otherwise a plural
            // string is formatted with the count, e.g. 18 drinks give 2.
            if (freeDrinks == 0) {
                text = getString(R.string.refill_buy_9_drinks);
            } else {
                text = getResources().getQuantityString(R.plurals.free_drinks_text, freeDrinks, freeDrinks);
            }

            bottomTextView.setText(text);
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_refill_page_custom_amount;
    }
}
