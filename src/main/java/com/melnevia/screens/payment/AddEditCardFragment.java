/*
 * Shows a card form for adding a new card or updating a stored one, sending each text change to a
 * CardFormListener and showing text that the listener returns as field errors. newInstance packs
 * the purchase numbers and an optional card into the arguments. Whether ARG_CARD is present
 * switches both the focus listeners and onStart into update mode. onViewCreated attaches the text
 * watchers and focus listeners before onStart fills the fields, so text set in onStart also
 * reaches the listener. mFillFromArgs lets the stored card's editable values load only once, not
 * on every start or after state is restored.
 */
package com.melnevia.screens.payment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.SimpleTextWatcher;

import java.util.Locale;

/**
 * Fragment which displays a form for adding and editing a credit card.
 */
public class AddEditCardFragment extends ButterKnifeFragment {

    /**
     * Argument keys for the bundle built in newInstance. ARG_CARD is only present when a card was
     * passed, and its presence alone marks update mode.
     */
    private static final String ARG_DRINKS_AMOUNT = "ARG_DRINKS_AMOUNT";
    private static final String ARG_CHARGED = "ARG_CHARGED";
    private static final String ARG_IS_FIRST_CARD = "ARG_IS_FIRST_CARD";
    private static final String ARG_CARD = "ARG_CARD";

    @BindView(R.id.edit_card_title_first)
    TextView mTitleFirstTextView;
    @BindView(R.id.edit_card_title_second)
    TextView mTitleSecondTextView;
    @BindView(R.id.edit_card_hint)
    TextView mHintTextView;
    @BindView(R.id.edit_card_number)
    EditText mCardNumberEditText;
    @BindView(R.id.edit_card_number_input_layout)
    TextInputLayout mCardNumberTextInputLayout;
    @BindView(R.id.edit_card_name)
    EditText mCardNameEditText;
    @BindView(R.id.edit_card_expiration_month)
    EditText mExpMonthEditText;
    @BindView(R.id.edit_card_expiration_month_input_layout)
    TextInputLayout mExpMonthInputLayout;
    @BindView(R.id.edit_card_expiration_year)
    EditText mExpYearEditText;
    @BindView(R.id.edit_card_expiration_year_input_layout)
    TextInputLayout mExpYearInputLayout;
    @BindView(R.id.edit_card_security_code)
    EditText mSecurityCodeEditText;
    @BindView(R.id.edit_card_security_code_input_layout)
    TextInputLayout mSecurityCodeTextInputLayout;
    @BindView(R.id.edit_card_zip_code)
    EditText mZipCodeEditText;

    /**
     * Receives field text and answers with error text. It may be null, so every use is guarded,
     * and changes made before setListener are not passed on.
     */
    private CardFormListener listener;

    /**
     * Cleared after the first fill from the card argument, or in onViewCreated when state is
     * restored. This stops later onStart calls from overwriting text the user typed or the system
     * restored.
     */
    private boolean mFillFromArgs = true;

    public AddEditCardFragment() {

    }

    private void setFocusListeners() {
        // In update mode the number field is disabled and shows only a masked value, so it gets no
        // focus listener and never shows an error.
        if (!getArguments().containsKey(ARG_CARD)) {
            mCardNumberEditText.setOnFocusChangeListener((view, b) -> onCardNumberFocusChanged(view, b));
        }
        mSecurityCodeEditText.setOnFocusChangeListener((view, b) -> onSecurityCodeFocusChanged(view, b));
        mExpMonthEditText.setOnFocusChangeListener((view, b) -> onExpMonthFocusChanged(view, b));
        mExpYearEditText.setOnFocusChangeListener((view, b) -> onExpYearFocusChanged(view, b));
    }

    /**
     * Each watcher copies the whole current text of its field into the listener on every change.
     * That includes changes made by setText in onStart and in the focus handlers.
     */
    private void setTextWatchers() {
        mCardNumberEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (listener != null) {
                    listener.setCardNumber(charSequence.toString());
                }
            }
        });
        mCardNameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (listener != null) {
                    listener.setCardName(charSequence.toString());
                }
            }
        });
        mZipCodeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (listener != null) {
                    listener.setZipCode(charSequence.toString());
                }
            }
        });
        mSecurityCodeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (listener != null) {
                    listener.setSecurityCode(charSequence.toString());
                }
            }
        });
        mExpMonthEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (listener != null) {
                    listener.setExpirationMonth(charSequence.toString());
                }
            }
        });
        mExpYearEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (listener != null) {
                    listener.setExpirationYear(charSequence.toString());
                }
            }
        });
    }

    /**
     * Gaining focus clears the error. Losing focus shows whatever string the listener returns for
     * the number as the error, and a null return shows none.
     */
    private void onCardNumberFocusChanged(View view, boolean focused) {
        if (listener != null) {
            setLayoutError(mCardNumberTextInputLayout,
                           focused ? null : listener.getCardNumber());
        }
    }

    private void onSecurityCodeFocusChanged(View view, boolean focused) {
        if (listener != null) {
            setLayoutError(mSecurityCodeTextInputLayout,
                           focused ? null : listener.getSecurityCode());
        }
    }

    private void onExpMonthFocusChanged(View view, boolean focused) {
        // Focus events can arrive after unbind has nulled the views, so the handler returns early
        // then.
        if (mExpMonthEditText == null) {
            return;
        }
        // On losing focus, a single character is padded to two, so "5" becomes "05". setText fires
        // the month watcher, so the listener already holds "05" when getExpirationMonth is read
        // below.
        if (!focused && mExpMonthEditText.getText().length() == 1) {
            mExpMonthEditText.setText("0" + mExpMonthEditText.getText());
        }
        if (listener != null) {
            setLayoutError(mExpMonthInputLayout,
                           focused ? null : listener.getExpirationMonth());
        }
    }

    private void onExpYearFocusChanged(View view, boolean focused) {
        // Same guard as the month handler, for views nulled by unbind.
        if (mExpYearEditText == null) {
            return;
        }
        // Same padding as the month field: "7" becomes "07" and reaches the listener before the
        // error text is read.
        if (!focused && mExpYearEditText.getText().length() == 1) {
            mExpYearEditText.setText("0" + mExpYearEditText.getText());
        }
        if (listener != null) {
            setLayoutError(mExpYearInputLayout,
                           focused ? null : listener.getExpirationYear());
        }
    }

    /**
     * card may be null when adding a card. drinksAmount and charged only feed the titles built in
     * onStart.
     */
    public static AddEditCardFragment newInstance(@Nullable CreditCard card,
                                                  int drinksAmount,
                                                  int charged,
                                                  boolean isFirstCard) {
        AddEditCardFragment fragment = new AddEditCardFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_DRINKS_AMOUNT, drinksAmount);
        args.putInt(ARG_CHARGED, charged);
        args.putBoolean(ARG_IS_FIRST_CARD, isFirstCard);
        // Leaving the key out, rather than storing null, keeps containsKey(ARG_CARD) false for the
        // add form.
        if (card != null) {
            args.putSerializable(ARG_CARD, card);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The views are null after unbind, so the update is dropped then. A null text removes the
     * error.
     */
    private void setLayoutError(TextInputLayout layout, @Nullable String text) {
        if (layout == null) {
            return;
        }
        layout.setError(text);
    }

    @Override
    public void onStart() {
        super.onStart();
        int drinksAmount = getArguments().getInt(ARG_DRINKS_AMOUNT);
        // The whole-number charge is shown with two decimals and a period as separator whatever
        // the device locale, so 5 becomes "5.00".
        String chargedPrice = String.format(Locale.US, "%.2f", (float) getArguments().getInt(ARG_CHARGED));
        // Exactly one drink picks the singular pattern; 0, 2 and any other count pick the plural
        // one.
        String formattedTitle =
                drinksAmount == 1
                        ? getString(R.string.edit_card_title_single_drink_pattern, drinksAmount, chargedPrice)
                        : getString(R.string.edit_card_title_multiply_drinks_pattern, drinksAmount, chargedPrice);
        mTitleSecondTextView.setText(formattedTitle);
        // Only a card that is not the first gets this hint text; otherwise the hint text from the
        // layout stays.
        if (!getArguments().getBoolean(ARG_IS_FIRST_CARD)) {
            mHintTextView.setText(R.string.edit_card_hint);
        }

        final boolean needToUpdateCard = getArguments().containsKey(ARG_CARD);
        if (needToUpdateCard) {
            CreditCard creditCard = (CreditCard) getArguments().getSerializable(ARG_CARD);
            // A missing card object ends onStart here, which also skips the zero-drinks title
            // handling below.
            if (creditCard == null) {
                return;
            }
            String cardNumber = getString(R.string.edit_card_number_patter, creditCard.getLast4Digits());
            // The field is locked, and its length limit is set to the masked text's length before
            // setText, because the filter also applies to text set in code. The masked text then
            // reaches setCardNumber through the watcher.
            mCardNumberEditText.setEnabled(false);
            mCardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardNumber.length())});
            mCardNumberEditText.setText(cardNumber);
            // The editable fields are filled only on the first start, so the user's edits are kept
            // when the screen becomes visible again.
            if (mFillFromArgs) {
                mFillFromArgs = false;
                mCardNameEditText.setText(creditCard.getCardholder());
                mExpMonthEditText.setText(creditCard.getExpMonth());
                mExpYearEditText.setText(creditCard.getExpYear());
                mZipCodeEditText.setText(creditCard.getZip());
            }

            // Switch titles to the update mode and clear the hint
            mTitleFirstTextView.setText(null);
            mTitleSecondTextView.setText(R.string.refill_update_credit_card);
            mHintTextView.setText(null);
        }

        // Runs after the update branch, so for zero drinks it replaces the update-mode titles. The
        // first title then says add or update, and the second title and the hint are hidden.
        if (drinksAmount == 0) {
            // No drinks selected: show only the add or update title
            int title = !needToUpdateCard ? R.string.add_credit_card : R.string.refill_update_credit_card;
            mTitleFirstTextView.setText(title);
            mTitleSecondTextView.setVisibility(View.GONE);
            mHintTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_edit_credit_card;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored EditTexts already hold the user's text, so the card values must not be loaded
        // over them.
        if (savedInstanceState != null) mFillFromArgs = false;

        // Watchers and focus listeners are added once per created view, here rather than in
        // onStart, which can run many times.
        setTextWatchers();
        setFocusListeners();
    }

    /**
     * Only forwards the tap; nothing happens when no listener is set.
     */
    @OnClick(R.id.edit_card_safe_policy)
    void onSafePolicyClicked() {
        if (listener != null) {
            listener.onSafePolicyClicked();
        }
    }

    public void setListener(CardFormListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host. Setters receive a field's text each time it changes. Getters return
     * the error text to show when a field loses focus, or null for none.
     */
    public interface CardFormListener {

        void setCardName(String name);

        String getExpirationYear();

        String getExpirationMonth();

        String getSecurityCode();

        String getCardNumber();

        void setSecurityCode(String securityCode);

        void setZipCode(String zipCode);

        void setExpirationYear(String expirationYear);

        void setExpirationMonth(String expirationMonth);

        void setCardNumber(String cardNumber);

        void onSafePolicyClicked();
    }
}
