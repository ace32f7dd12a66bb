/*
 * Acts as the view for the refill flow. onCreate builds the presenter, and onViewCreated starts
 * the flow, which shows a drink-count pager in a child container. The count and done callbacks are
 * exposed through getters. A reported count is stored in the presenter and enables continue when
 * it is above zero, and done triggers the presenter's addCard step. Before a card selection or
 * add-card screen appears, the pager is removed; finishing the flow closes the activity.
 */
package com.melnevia.screens.payment.refill;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.payment.base.BasePaymentFragment;
import com.melnevia.screens.payment.base.PaymentContract;
import com.melnevia.screens.payment.refill.drink_select_pager.DrinkSelectPagerFragment;

import java.util.List;

public class RefillFragment extends BasePaymentFragment implements RefillContract.RefillView {

    public static RefillFragment create(String refillType) {
        Bundle arguments = new Bundle();
        arguments.putString(REFILL_TYPE_KEY, refillType);

        RefillFragment fragment = new RefillFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * This key string matches the one used by GiftFlowFragment for the same refill-type argument.
     */
    private static final String REFILL_TYPE_KEY = "ARG_REFILL_TYPE";

    private RefillContract.RefillPresenter presenter;

    /**
     * Held as fields so every getter call returns the same listener instance.
     */
    private final AmountChangeListener countListener = count -> {
        onDrinkCountSelected(count);
    };

    private final CheckoutNavigator doneListener = () -> {
        onDoneClicked();
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments are missing, the refill type falls back to an empty string instead of
        // failing.
        String refillType = getArguments() != null ? getArguments().getString(REFILL_TYPE_KEY) : "";
        presenter = new RefillPresenterImpl(this, refillType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.startFlow();
    }

    private void removeDrinkPager() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.payment_fullscreen_fragment_container);
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    private void onDrinkCountSelected(int count) {
        presenter.setSelectedCount(count);
        presenter.updateContinueEnabled(count);
    }

    private void onDoneClicked() {
        getPresenter().addCard();
    }

    @Override
    public void showDrinkPicker() {
        // commitNow attaches the pager synchronously, so it is present before any later
        // removeDrinkPager lookup.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_fullscreen_fragment_container, DrinkSelectPagerFragment.newInstance())
                .commitNow();
    }

    @Override
    public void showCreditCardSelection(boolean firstDeposit, List<CreditCard> existingCards, int totalAmount, int balance) {
        // The pager is removed first so the full-screen container no longer covers the card screen
        // the base class shows.
        removeDrinkPager();
        super.showCreditCardSelection(firstDeposit, existingCards, totalAmount, balance);
    }

    @Override
    public void showAddCreditCard() {
        removeDrinkPager();
        super.showAddCreditCard();
    }

    @Override
    public void onFinished() {
        getActivity().finish();
    }

    @Override
    public PaymentContract.PaymentPresenter2 getPresenter() {
        return presenter;
    }

    public AmountChangeListener getCountListener() {
        return countListener;
    }

    public CheckoutNavigator getDoneListener() {
        return doneListener;
    }

    public interface AmountChangeListener {
        void onAmountChanged(int amount);
    }

    public interface CheckoutNavigator {
        void onDone();
    }
}
