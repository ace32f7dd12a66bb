package com.melnevia.screens.payment.card;

import com.melnevia.screens.payment.base.PaymentContract;

/**
 * AddEditCardContract contains contracts for add edit card screen.
 */
interface AddEditCardContract {

    /**
     * AddEditCardViewContract  is interface for view of add edit card screen.
     */
    interface AddEditCardViewContract extends PaymentContract.PaymentView2 {

        /**
         * Close edit card screen.
         */
        void closeScreen();
    }

    /**
     * AddEditCardPresenterContract is interface for presenter of add edit card screen.
     */
    interface AddEditCardPresenterContract extends PaymentContract.PaymentPresenter2 {
    }
}
