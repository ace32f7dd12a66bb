/*
 * Presenter for the add/edit card screen. At construction it sets up the inherited card-form
 * state. addCard then saves a new card or updates the selected one, depending on whether a card is
 * selected, and the view is closed once the base class reports that cards are loaded. Adding a
 * user's first card also logs an analytics event.
 */
package com.melnevia.screens.payment.card;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.melnevia.MelneviaApplication;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.payment.base.BasePaymentPresenter;
import com.melnevia.screens.payment.base.PaymentContract;

/**
 * AddEditCardPresenter is add edit card screen presenter.
 */
class AddEditCardPresenter extends BasePaymentPresenter
                           implements AddEditCardContract.AddEditCardPresenterContract {

    private final AddEditCardContract.AddEditCardViewContract view;

    private final MessagingRepository chatManager;

    /**
     * Ctor.
     *
     * @param view view instance
     */
    AddEditCardPresenter(@NonNull final AddEditCardContract.AddEditCardViewContract view, final String paymentType) {
        super(paymentType);
        this.view = Preconditions.checkNotNull(view, "view cannot be null!");
        this.chatManager = MessagingRepository.getInstance();
        cardForm = com.melnevia.api.card.CreditCard.newBuilder();
        // firstDeposit is fixed at construction and is true only when the current user has zero
        // cards, counting deleted ones, so a user who once added and later removed a card never
        // triggers the first-card event.
        firstDeposit = ProfileManager.getInstance().getCurrentUser().getNumOfCardsWithDeleted() == 0;
    }

    @Override
    public void addCard() {
        if (selectedCard == null) {
            requestCardSave();
        } else {
            updateCard(selectedCard);
        }
    }

    @Override
    protected MessagingRepository getApi() {
        return chatManager;
    }

    @Override
    protected int getDrinkCount() {
        return 0;
    }

    @Override
    protected int getState() {
        // Because setState does nothing, the state reported to the base class depends only on
        // selectedCard.
        return selectedCard == null ? 17 : 18;
    }

    @Override
    protected void setState(final int state) {
        //do nothing
    }

    @Override
    public PaymentContract.PaymentView2 getView() {
        return view;
    }

    @Override
    protected void onCardsLoadedFirstTime() {
        // The event carries the constructor's payment type under the key "type"; the screen is
        // closed in both branches.
        if (firstDeposit) {
            final Bundle paramBundle = new Bundle();
            paramBundle.putString("type", paymentType);
            AnalyticsHelper
                    .logEventWithBundle(MelneviaApplication.getInstance().getApplicationContext(), "first_add_cc", paramBundle);
        }
        view.closeScreen();
    }

    @Override
    protected void onCardsLoaded() {
        view.closeScreen();
    }
}
