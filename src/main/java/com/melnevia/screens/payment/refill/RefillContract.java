/*
 * Defines the view and presenter interfaces for the refill flow, extending the shared payment
 * contract with a drink picker, count tracking and a finish callback.
 */
package com.melnevia.screens.payment.refill;

import com.melnevia.screens.payment.base.PaymentContract;

interface RefillContract {

    interface RefillView extends PaymentContract.PaymentView2 {

        void showDrinkPicker();

        void onFinished();
    }

    interface RefillPresenter extends PaymentContract.PaymentPresenter2 {

        void updateContinueEnabled(int count);

        void startFlow();

        void setSelectedCount(int count);
    }
}
