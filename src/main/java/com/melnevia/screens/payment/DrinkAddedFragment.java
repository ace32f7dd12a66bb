/*
 * Shows a confirmation line for drinks added with a card, built from a single string pattern.
 * newInstance reduces the card to its type and last four digits and stores them as arguments
 * alongside the drink count and the charge. onStart reads the arguments back and formats the
 * description each time the fragment starts.
 */
package com.melnevia.screens.payment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.base.ButterKnifeFragment;

public class DrinkAddedFragment extends ButterKnifeFragment {

    private static final String ARG_DRINKS_AMOUNT = "ARG_DRINKS_AMOUNT";
    private static final String ARG_CHARGED = "ARG_CHARGED";
    private static final String ARG_CARD_TYPE = "ARG_CARD_TYPE";
    private static final String ARG_LAST_4_DIGITS = "ARG_LAST_4_DIGITS";

    @BindView(R.id.refill_drinks_added_description)
    TextView mRefillDrinksAddedTextView;

    public DrinkAddedFragment() {

    }

    /**
     * card must not be null, since its getters are called here. Only these two card values are
     * kept, not the card itself.
     */
    public static DrinkAddedFragment newInstance(CreditCard card,
                                                 int drinksAmount,
                                                 int charged) {
        DrinkAddedFragment fragment = new DrinkAddedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CARD_TYPE, card.getCardType());
        args.putSerializable(ARG_LAST_4_DIGITS, card.getLast4Digits());
        args.putInt(ARG_DRINKS_AMOUNT, drinksAmount);
        args.putInt(ARG_CHARGED, charged);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        String last4Digits = getArguments().getString(ARG_LAST_4_DIGITS);
        String cardType = getArguments().getString(ARG_CARD_TYPE);
        int drink = getArguments().getInt(ARG_DRINKS_AMOUNT);
        int charged = getArguments().getInt(ARG_CHARGED);
        // The pattern's arguments are, in order: drink count, charged amount, card type and last
        // four digits.
        String dynamicPart = getString(R.string.refill_drinks_added_description_pattern,
                drink, charged, cardType, last4Digits);
        mRefillDrinksAddedTextView.setText(dynamicPart);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_drinks_added;
    }
}
