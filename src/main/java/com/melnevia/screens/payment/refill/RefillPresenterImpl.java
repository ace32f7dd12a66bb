/*
 * Runs the drink-refill flow as a state machine on top of BasePaymentPresenter. In INITIAL,
 * addCard loads cards and hands off to the base card flow, which uses states 15–18 through
 * setState. A completed purchase calls notifyDrinkAdded, which moves to DRINKS_CHOSEN; the next
 * addCard sets DONE and finishes the view. The drink count the base works with comes from the
 * count the fragment reports through setSelectedCount.
 */
package com.melnevia.screens.payment.refill;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.payment.base.BasePaymentPresenter;
import com.melnevia.screens.payment.base.PaymentContract;

class RefillPresenterImpl extends BasePaymentPresenter implements RefillContract.RefillPresenter {

    private static final int STATE_INITIAL = 0;
    private static final int STATE_DRINKS_CHOSEN = 1;
    /**
     * addCard has no case for DONE, so any further presses are ignored.
     */
    private static final int STATE_DONE = -1;

    private int state = STATE_INITIAL;

    private final RefillContract.RefillView view;
    private final MessagingRepository chatManager;

    /**
     * Stays 0 until the picker reports a count; continue stays disabled for 0 or less.
     */
    private int selectedCount;

    RefillPresenterImpl(@NonNull RefillContract.RefillView view, String refillType) {
        super(refillType);
        this.view = Preconditions.checkNotNull(view, "view cannot be null!");
        this.chatManager = MessagingRepository.getInstance();

        start();
    }

    @Override
    public void addCard() {
        switch (state) {
            case STATE_INITIAL:
                loadCards();
                break;
            case STATE_DRINKS_CHOSEN:
                state = STATE_DONE;
                view.onFinished();
                break;
            // states 15-18 belong to the base presenter's card flow
            case 15:
                addDrinks(selectedCard);
                break;
            case 16:
                // This counts as a first deposit only if the user has never had a card, deleted
                // cards included.
                firstDeposit = ProfileManager.getInstance().getCurrentUser().getNumOfCardsWithDeleted() == 0;
                showCardForm(null);
                break;
            case 17:
                requestCardSave();
                break;
            case 18:
                updateCard(selectedCard);
                break;
        }
    }

    @Override
    public void updateContinueEnabled(int count) {
        getView().setContinueEnabled(count > 0);
    }

    @Override
    public void startFlow() {
        view.showDrinkPicker();
    }

    @Override
    protected MessagingRepository getApi() {
        return chatManager;
    }

    @Override
    protected int getState() {
        return state;
    }

    @Override
    protected int getDrinkCount() {
        return selectedCount;
    }

    @Override
    public PaymentContract.PaymentView2 getView() {
        return view;
    }

    @Override
    public void setSelectedCount(int count) {
        selectedCount = count;
    }

    @Override
    protected void setState(int state) {
        this.state = state;
    }

    @Override
    protected void notifyDrinkAdded(int drinks, int total, CreditCard card) {
        super.notifyDrinkAdded(drinks, total, card);
        // Overrides the base's state so the next addCard finishes the flow.
        state = STATE_DRINKS_CHOSEN;
    }
}
