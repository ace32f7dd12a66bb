/*
 * Runs the gift flow as a small state machine on top of BasePaymentPresenter. Each addCard call
 * advances one step: START shows the picker, PICKER_SHOWN chooses confirmation or refill by
 * balance, REFILL_NEEDED hands off to the base card flow (states 15–18), and CONFIRMING sends the
 * gift. State is shared with the base class through getState and setState. After a drink purchase,
 * notifyDrinkAdded moves the flow to SENDING, so the next step returns to confirmation. A
 * successful transfer sets SENT and tells the view.
 */
package com.melnevia.screens.payment.gift;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.request.TransferPayload;
import com.melnevia.api.response2.MessageResponse;
import com.melnevia.model.profile.error.MessagingApiError;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.NavigationEvent;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.payment.base.BasePaymentPresenter;
import com.melnevia.screens.payment.base.PaymentContract;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.LogUtils;
import com.melnevia.util.rx.RxTransformers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

class GiftPresenterImpl extends BasePaymentPresenter implements GiftContract.GiftPresenter {

    /**
     * Gift state values must stay clear of 15–18, which the base card flow writes through
     * setState.
     */
    private static final int STATE_START = 0;
    private static final int STATE_PICKER_SHOWN = 1;
    private static final int STATE_CONFIRMING = 2;
    private static final int STATE_REFILL_NEEDED = 3;
    private static final int STATE_SENDING = 4;
    /**
     * addCard has no case for SENT or -1, so presses after a successful send do nothing.
     */
    private static final int STATE_SENT = 9;

    private int state = STATE_START;

    private final GiftContract.GiftView view;
    private final MessagingRepository chatManager;
    private final PhrendUser user;
    /**
     * Stays null until the picker calls setGift; the PICKER_SHOWN branch and the confirmation
     * screens read it.
     */
    private Gift gift;

    GiftPresenterImpl(@NonNull GiftContract.GiftView view, PhrendUser user, String refillType) {
        super(refillType);
        this.view = Preconditions.checkNotNull(view, "view cannot be null!");
        this.chatManager = MessagingRepository.getInstance();
        this.user = user;

        start();
    }

    @Override
    public void addCard() {
        switch (state) {
            case STATE_START:
                view.showGiftPicker();
                state = STATE_PICKER_SHOWN;
                break;
            case STATE_PICKER_SHOWN:
                if (hasEnoughDrinks()) {
                    state = STATE_CONFIRMING;
                    view.showGiftConfirmation(gift);
                } else {
                    state = STATE_REFILL_NEEDED;
                    view.showRefill(gift, getDrinkCount());
                }
                break;
            case STATE_CONFIRMING:
                sendGift(gift);
                break;
            case STATE_REFILL_NEEDED:
                loadCards();
                break;
            // Reached after a drink purchase; the flow returns to confirmation with the same gift
            // instead of sending immediately.
            case STATE_SENDING:
                state = STATE_CONFIRMING;
                view.showGiftConfirmation(gift);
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
    public void setGift(Gift gift) {
        this.gift = gift;
    }

    @Override
    public void sendGift(Gift gift) {
        LogUtils.logMessageWithArgs(GiftPresenterImpl.class, "send gift {}", gift.getGiftType());

        // The transfer is addressed to the flow's recipient, and the amount is the gift's integer
        // price.
        TransferPayload payload = new TransferPayload(
                user.getId(),
                gift.getPriceAmount(),
                null,
                "true");

        // handleSendError runs first so a server message can be shown before the shared handler
        // from RxTransformers sees the failure; the final onError only prints the stack trace.
        chatManager.getChatInfo(payload)
                .compose(applySchedulers())
                .doOnError(this::handleSendError)
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(
                        response -> onSendSuccess(gift, response),
                        Throwable::printStackTrace
                );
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
        PhrendUser userInfo = ProfileManager.getInstance().getCurrentUser();
        // Without a current user, this posts a navigation event and returns 0, which
        // hasEnoughDrinks treats as enough.
        if (userInfo == null) {
            EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
            return 0;
        }
        // An empty or missing balance string counts as zero; a non-numeric one throws
        // NumberFormatException.
        float userDepositBalance = TextUtils.isEmpty(userInfo.getDepositBalance())
                ? 0.0F
                : Float.parseFloat(userInfo.getDepositBalance());
        // The shortfall is counted in units of 10, rounded up. For example, price 50 with balance
        // "23.5" gives (50 − 23.5) / 10 = 2.65, so 3 drinks; balance 60 gives −1, which counts as
        // enough.
        return (int) Math.ceil((gift.getPriceAmount() - userDepositBalance) / 10.0F);
    }

    @Override
    public PaymentContract.PaymentView2 getView() {
        return view;
    }

    @Override
    protected void setState(int state) {
        this.state = state;
    }

    @Override
    protected void notifyDrinkAdded(int drinks, int total, CreditCard card) {
        super.notifyDrinkAdded(drinks, total, card);
        // Overrides whatever state the base set so the next addCard goes to the STATE_SENDING
        // branch.
        state = STATE_SENDING;
    }

    private boolean hasEnoughDrinks() {
        return getDrinkCount() <= 0;
    }

    /**
     * Only an HttpException whose body parses to a non-empty error is shown to the user; every
     * other failure passes through unchanged.
     */
    private void handleSendError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            MessagingApiError error = ApiErrors.parseErrorResponse(
                    PlainApiClient.getInstance(),
                    httpException.response(),
                    MessagingApiError.class);

            if (error != null && !TextUtils.isEmpty(error.getError())) {
                view.showError(error.getError());

                // The exception is thrown from inside doOnError, so it joins the error that
                // continues downstream.
                throw new Exception();
            }
        }
    }

    private void onSendSuccess(Gift gift, MessageResponse response) throws Exception {
        state = STATE_SENT;
        view.onGiftSent(gift);
    }
}
