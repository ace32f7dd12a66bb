/*
 * Shows the purchase summary and a spinner of stored cards, and reports the chosen card and button
 * taps to a CardSelectionListener. newInstance copies the cards and the purchase numbers into the
 * arguments. onStart rebuilds the summary text and the spinner adapter from those arguments each
 * time the fragment starts. Spinner positions match the card list directly, because the
 * descriptions are built in the list's order.
 */
package com.melnevia.screens.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.base.ButterKnifeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment which displays choice of credit card where user will be charged
 */
public class SelectCreditCardFragment extends ButterKnifeFragment {

    private static final String ARG_DRINKS_AMOUNT = "ARG_DRINKS_AMOUNT";
    private static final String ARG_CHARGED = "ARG_CHARGED";
    private static final String ARG_CARDS = "ARG_CARDS";
    private static final String ARG_IS_FIRST_CARD = "ARG__IS_FIRST_CARD";

    @BindView(R.id.select_card_drinks_amount)
    TextView mDrinksAmountTextView;
    @BindView(R.id.refill_total_title)
    TextView mTotalTextView;
    @BindView(R.id.refill_cards_spinner)
    Spinner mCardsSpinner;

    /**
     * May be null. Every callback checks it, so taps and selections made before setListener are
     * dropped.
     */
    private CardSelectionListener listener;

    public SelectCreditCardFragment() {

    }

    /**
     * Calculates amount of drinks user gets as bonus:
     * 1 bonus drink when firstTimeCharging is set
     * + 1 bonus drink for each 9 drinks ordered
     * @param drinksAmount ordered drinks amount
     * @param firstTimeCharging true for the first card
     * @return amount of free drinks user gets as a bonus
     */
    private int calculateBonusDrinks(int drinksAmount, boolean firstTimeCharging) {
        // Worked example: 20 drinks on a first card gives 20 / 9 = 2, plus 1, so 3. Eight drinks
        // gives 0, or 1 for a first card.
        int bonus = 0;
        // The guard keeps the bonus at 0 below 9, including zero and negative counts.
        if (drinksAmount >= 9) {
            bonus = drinksAmount / 9;
        }
        if (firstTimeCharging) {
            bonus++;
        }
        return bonus;
    }

    /**
     * firstTimeCharging is unboxed by putBoolean, so it must not be null. The cards are copied
     * into an ArrayList so that the bundle holds a serializable list.
     */
    public static SelectCreditCardFragment newInstance(Boolean firstTimeCharging,
                                                       List<CreditCard> creditCards,
                                                       int drinksAmount,
                                                       int chatgedPrice) {
        SelectCreditCardFragment fragment = new SelectCreditCardFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_CARDS, new ArrayList<>(creditCards));
        args.putInt(ARG_DRINKS_AMOUNT, drinksAmount);
        args.putInt(ARG_CHARGED, chatgedPrice);
        args.putBoolean(ARG_IS_FIRST_CARD, firstTimeCharging);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        final List<CreditCard> cards = (List<CreditCard>) getArguments().getSerializable(ARG_CARDS);
        final int drinksAmount = getArguments().getInt(ARG_DRINKS_AMOUNT);
        final int chargedPrice = getArguments().getInt(ARG_CHARGED);
        boolean firstTimeCharging = getArguments().getBoolean(ARG_IS_FIRST_CARD);
        final String price = getString(R.string.price_pattern, chargedPrice);
        // Example: 1 drink gives "1 " plus the singular word, and on a first card the bonus suffix
        // with 1 follows.
        String drinks = drinksAmount + " " + getString(drinksAmount == 1 ? R.string.drink : R.string.drinks);
        int bonusDrinks = calculateBonusDrinks(drinksAmount, firstTimeCharging);
        // The suffix is added only when at least one bonus drink is earned.
        if (bonusDrinks > 0) {
            drinks += " " + getString(R.string.bonus_drink_suffix, bonusDrinks);
        }
        mDrinksAmountTextView.setText(drinks);
        mTotalTextView.setText(getString(R.string.gift_total_price_pattern, price));

        // Descriptions keep the same order as cards, so spinner position i stands for
        // cards.get(i).
        List<String> cardsModels = new ArrayList<>(cards.size());
        for (CreditCard card : cards) {
            // The formatted text must not be empty, because its first character is uppercased
            // below using the default locale.
            String description = getString(R.string.credit_card_item_pattern,
                                           card.getCardType(),
                                           card.getLast4Digits(),
                                           card.getExpMonth(),
                                           card.getExpYear());
            // Uppercase first letter
            description = description.substring(0, 1).toUpperCase() + description.substring(1);
            cardsModels.add(description);
        }

        // A new adapter replaces the old one on every start, so the spinner always reflects the
        // argument list.
        ArrayAdapter<String> cardsAdapter = new ArrayAdapter<>(getActivity(),
                                                               R.layout.credit_card_spinner_item,
                                                               cardsModels);
        cardsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCardsSpinner.setAdapter(cardsAdapter);
        // The listener receives the card at the chosen position; when nothing is selected, nothing
        // is reported.
        mCardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view,
                                       int i,
                                       long l) {
                if (listener != null) {
                    listener.onCardSelected(cards.get(i));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_credit_card;
    }

    /**
     * Each click handler only forwards to the listener and does nothing when none is set.
     */
    @OnClick(R.id.refill_add_card)
    void onAddCardClicked() {
        if (listener != null) {
            listener.onAddCardClicked();
        }
    }

    @OnClick(R.id.refill_update_card)
    void onUpdateCardClicked() {
        if (listener != null) {
            listener.onUpdateCardClicked();
        }
    }

    @OnClick(R.id.edit_card_safe_policy)
    void onSafePolicyClicked() {
        if (listener != null) {
            listener.onSafePolicyClicked();
        }
    }

    public void setListener(CardSelectionListener listener) {
        this.listener = listener;
    }

    public interface CardSelectionListener {

        void onUpdateCardClicked();

        void onAddCardClicked();

        void onSafePolicyClicked();

        void onCardSelected(CreditCard card);
    }
}
