/*
 * Page with fixed content. Its layout, position, drink amount and title count all come from its
 * arguments. onViewCreated sets a plural title, then bolds part of the message when the message
 * text equals one of three known strings. It then strikes through the previous price when the
 * layout has that view.
 */
package com.melnevia.screens.payment.refill.drink_select_pager;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.util.CachedTypefaceSpan;

import java.util.Objects;

public class StaticDrinkSelectPageFragment extends DrinkSelectPageFragment {

    private static final String LAYOUT_RES_ID_KEY = "ARG_LAYOUT_RES_ID";
    public static final String DRINK_AMOUNT_KEY = "ARG_DRINK_AMOUNT";
    public static final String DRINKS_FOR_TEXT_KEY = "ARG_DRINKS_FOR_TEXT";
    @BindView(R.id.text_message)
    TextView messageTextView;
    @Nullable
    @BindView(R.id.text_price_previous)
    TextView previousPriceTextView;

    /**
     * The price parameter is stored under DRINK_AMOUNT_KEY, so it is the value getDrinkAmount
     * returns.
     */
    private static Bundle buildArguments(@LayoutRes int layoutResId, int position, int price,
                                         int drinksForText) {
        Bundle args = DrinkSelectPageFragment.createArguments(position);
        args.putInt(LAYOUT_RES_ID_KEY, layoutResId);
        args.putInt(DRINK_AMOUNT_KEY, price);
        args.putInt(DRINKS_FOR_TEXT_KEY, drinksForText);
        return args;
    }

    private int getDrinksForText() {
        int drinksForText = Objects.requireNonNull(getArguments()).getInt(DRINKS_FOR_TEXT_KEY);
        // -1 marks that no separate title count was given. Example: page 0 stores -1 and amount 2,
        // so the title uses 2, while page 2 stores 10 and its title uses 10.
        return drinksForText == -1 ? getDrinkAmount(): drinksForText;
    }

    private int findMatchingStringRes(String text, int[] ids) {
        for (int id: ids) {
            // The comparison uses the strings for the current locale, so it works whatever
            // language the layout text was inflated in.
            if (getString(id).equals(text)) {
                return id;
            }
        }
        // 0 is not a valid resource ID, so no case in onViewCreated matches it and the message
        // gets no bold span.
        return 0;
    }

    public static StaticDrinkSelectPageFragment newInstance(@LayoutRes int layoutResId, int position,
                                                            int drinkAmount) {
        StaticDrinkSelectPageFragment fragment = new StaticDrinkSelectPageFragment();
        // Passing -1 makes the title count fall back to the drink amount.
        fragment.setArguments(buildArguments(layoutResId, position, drinkAmount, -1));
        return fragment;
    }

    public static StaticDrinkSelectPageFragment newInstanceWithText(@LayoutRes int layoutResId, int position,
                                                                    int drinkAmount, int drinksForText) {
        StaticDrinkSelectPageFragment fragment = new StaticDrinkSelectPageFragment();
        fragment.setArguments(buildArguments(layoutResId, position, drinkAmount, drinksForText));
        return fragment;
    }

    private void applyBoldSpan(int start, int end) {
        SpannableString str = new SpannableString(messageTextView.getText());
        str.setSpan(new CachedTypefaceSpan(getContext(), R.font.poppins_semibold), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTextView.setText(str);
    }

    private void applyStrikethrough() {
        if (previousPriceTextView == null) {
            return;
        }
        SpannableString str = new SpannableString(previousPriceTextView.getText());
        // The strikethrough covers the whole previous-price text, from 0 to its length.
        str.setSpan(new StrikethroughSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        previousPriceTextView.setText(str);
    }

    @Override
    protected int getLayoutResId() {
        // Arguments are set only by the two factory methods. A page built without them fails here
        // with a NullPointerException.
        return Objects.requireNonNull(getArguments()).getInt(LAYOUT_RES_ID_KEY);
    }

    @Override
    protected int getDrinkAmount() {
        return Objects.requireNonNull(getArguments()).getInt(DRINK_AMOUNT_KEY);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The count both selects the plural form and fills its number. For page 2, count 10 picks
        // the "other" form in English.
        titleTextView.setText(getResources().getQuantityString(R.plurals.drinks, getDrinksForText(),
                getDrinksForText()));
        // Branching on the matched resource ID ties each bold range to a specific message string.
        // A layout whose message matches none of them keeps plain text.
        switch (findMatchingStringRes(messageTextView.getText().toString(), new int[]{
                R.string.refill_40_responses, R.string.refill_80_responses,
                R.string.refill_free_drinks_plus_200_responses
        })) {
            case R.string.refill_40_responses:
            case R.string.refill_80_responses:
                // Bolds the first two characters, covering indices 0 and 1, since the end index is
                // exclusive.
                applyBoldSpan(0, 2);
                break;
            case R.string.refill_free_drinks_plus_200_responses:
                // Bolds characters 14 to 18, since the end index 19 is exclusive.
                applyBoldSpan(14, 19);
                break;
        }
        if (previousPriceTextView != null) {
            applyStrikethrough();
        }
    }
}
