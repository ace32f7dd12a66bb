/*
 * Fragment for adding or editing a card. newInstance packs an optional card and a payment type
 * into the arguments, and onCreate builds the presenter from that type. onViewCreated embeds a
 * child card form whose listener forwards input and error lookups to the presenter. The presenter
 * calls closeScreen back when cards are loaded, which finishes the host activity.
 */
package com.melnevia.screens.payment.card;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.payment.AddEditCardFragment;
import com.melnevia.screens.payment.base.BasePaymentFragment;
import com.melnevia.screens.payment.base.PaymentContract;

/**
 * AddEditCreditCardFragment is fragment that provides UI for adding credit card, editing card data.
 */
public class AddEditCreditCardFragment extends BasePaymentFragment implements
                                                                  AddEditCardContract.AddEditCardViewContract {

    private static final String CARD_EXTRA_KEY = "EXTRA_CARD";

    private static final String REFILL_TYPE_EXTRA_KEY = "EXTRA_REFILL_TYPE";

    private AddEditCardContract.AddEditCardPresenterContract presenter;

    /**
     * Creates new instance of fragment with specified card.
     *
     * @param card to show.
     * @return new instance of fragment.
     */
    public static AddEditCreditCardFragment newInstance(@Nullable final CreditCard card, final String paymentType) {
        final Bundle args = new Bundle();
        // A null card is stored as-is and later handed both to the child form and to
        // setSelectedCard in onViewCreated.
        args.putSerializable(CARD_EXTRA_KEY, card);
        args.putString(REFILL_TYPE_EXTRA_KEY, paymentType);
        final AddEditCreditCardFragment fragment = new AddEditCreditCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PaymentContract.PaymentPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the presenter gets an empty payment type; with arguments but no type
        // key, getString returns null instead.
        String paymentType = "";
        if (getArguments() != null) {
            paymentType = getArguments().getString(REFILL_TYPE_EXTRA_KEY);
        }
        // The presenter must exist before onViewCreated, which uses it; getPresenter also returns
        // it to the base fragment.
        presenter = new AddEditCardPresenter(this, paymentType);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final CreditCard card = (CreditCard) getArguments().getSerializable(CARD_EXTRA_KEY);
        final AddEditCardFragment fragment = AddEditCardFragment.newInstance(card, 0, 0, false);
        // The listener's setters push form field values into the presenter, and its getters return
        // the presenter's error text for a field.
        fragment.setListener(new AddEditCardFragment.CardFormListener() {

            @Override
            public void onSafePolicyClicked() {
                getPresenter().onSafePolicyRequested();
            }

            @Override
            public String getCardNumber() {
                return getPresenter().getCardNumberError();
            }

            @Override
            public void setSecurityCode(final String securityCode) {
                getPresenter().setCvv(securityCode);
            }

            @Override
            public void setZipCode(final String zipCode) {
                getPresenter().setCardholderName(zipCode);
            }

            @Override
            public void setCardName(final String cardName) {
                getPresenter().setCardholderNameField(cardName);
            }

            @Override
            public String getExpirationYear() {
                return getPresenter().getExpirationYearError();
            }

            @Override
            public String getExpirationMonth() {
                return getPresenter().getExpirationMonthError();
            }

            @Override
            public String getSecurityCode() {
                return getPresenter().getCvvError();
            }

            @Override
            public void setExpirationYear(final String expirationYear) {
                getPresenter().setExpirationYear(expirationYear);
            }

            @Override
            public void setExpirationMonth(final String expirationMonth) {
                getPresenter().setExpirationMonth(expirationMonth);
            }

            @Override
            public void setCardNumber(final String cardNumber) {
                getPresenter().setCardNumber(cardNumber);
            }
        });
        // The child form is placed with replace rather than add, so a recreated view does not
        // stack a second form into the same container.
        getChildFragmentManager().beginTransaction().replace(R.id.payment_fragment_container, fragment).commit();

        // These are set after the form is installed, so Continue starts disabled even when an
        // existing card is being edited.
        presenter.setSelectedCard(card);
        presenter.setContinueEnabledState(false);
    }
}
