/*
 * Defines the view and presenter interfaces for the gift flow, each extending the shared payment
 * contract so the base payment classes can drive them. The presenter decides which gift screen the
 * view shows next.
 */
package com.melnevia.screens.payment.gift;

import com.melnevia.screens.payment.base.PaymentContract;

interface GiftContract {

    interface GiftView extends PaymentContract.PaymentView2 {
        void showGiftPicker();

        void showError(String error);

        /**
         * drinksNeeded is the shortfall the presenter computes before the confirmation screen can
         * be reached.
         */
        void showRefill(Gift gift, int drinksNeeded);

        void showGiftConfirmation(Gift gift);

        void onGiftSent(Gift gift);
    }

    interface GiftPresenter extends PaymentContract.PaymentPresenter2 {

        void setGift(Gift gift);

        void sendGift(Gift gift);

    }
}
