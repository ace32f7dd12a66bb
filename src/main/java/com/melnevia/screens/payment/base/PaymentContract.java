/*
 * Declares the two sides of the payment screen: a presenter that takes form edits, card choices
 * and button actions, and a view that renders each step plus the progress and continue state.
 * BasePaymentFragment implements the view side and BasePaymentPresenter the presenter side.
 */
package com.melnevia.screens.payment.base;

import androidx.annotation.Nullable;

import com.melnevia.chat.model.CreditCard;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.presenter.lifecycle.Refreshable;

import java.util.List;

public interface PaymentContract {

    /**
     * In BasePaymentPresenter, each form setter recomputes the continue state, and each error
     * getter returns text to show, or null when the field is valid.
     */
    interface PaymentPresenter2 extends DisposablePresenter {

        void setCardholderName(String value);

        void onAddCardRequested();

        void addCard();

        void setCardNumber(String value);

        void onEditCardRequested();

        void setCvv(String value);

        void setExpirationYear(String value);

        String getExpirationYearError();

        void setExpirationMonth(String value);

        String getExpirationMonthError();

        String getCardNumberError();

        String getCvvError();

        void onSafePolicyRequested();

        void setCardholderNameField(String value);

        void setSelectedCard(CreditCard card);

        void setContinueEnabledState(boolean enabled);
    }

    /**
     * drinks and total are the presenter's count and its computed total; isBonusAvailable adds the
     * bonus to the continue label.
     */
    interface PaymentView2 extends Refreshable {

        void showError(String message);

        void showSafePolicyDialog();

        void showAddCreditCard();

        void showAddEditCard(@Nullable CreditCard mCreditCard, int drinks, int total, boolean isBonusAvailable);

        void showDrinkAdded(int drinks, int total, CreditCard card);

        void showCreditCardSelection(boolean isBonusAvailable, List<CreditCard> cards, int drinks, int total);

        void showProgress(boolean show);

        void setContinueEnabled(boolean enabled);
    }
}
