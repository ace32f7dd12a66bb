/*
 * Drives the card payment flow for a view: it loads the user's cards, shows either a selection
 * list or an empty state, collects an add or edit form into a card builder, saves or updates the
 * card, and submits a drink purchase. Subclasses supply the API repository, the drink count, the
 * view and storage for the current state. That state decides how the form's number field and its
 * continue check behave. Every request goes through applySchedulers for progress display and is
 * held in a CompositeDisposable that dispose clears. A successful save or update reloads the
 * cards, and a successful purchase notifies the view and logs analytics.
 */
package com.melnevia.screens.payment.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.model.profile.error.CreditCardApiError;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.api.request.CardIdPayload;
import com.melnevia.api.request.CardPayload;
import com.melnevia.api.request.TransactionPayload;
import com.melnevia.api.response2.BalanceResponse;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import io.reactivex.Completable;

public abstract class BasePaymentPresenter implements PaymentContract.PaymentPresenter2 {

    /**
     * These state codes are only compared for equality; subclasses hold the current one through
     * setState and getState.
     */
    protected static final int STATE_SELECT_CARD = 15;
    protected static final int STATE_NO_CARDS = 16;
    protected static final int STATE_ADD_CARD = 17;
    protected static final int STATE_EDIT_CARD = 18;

    /**
     * Price per drink, used by toCents.
     */
    protected static final float DRINK_PRICE = 10.0F;

    private final CompositeDisposable disposables;

    /**
     * Passed to views as isBonusAvailable, and decides whether a card save logs first_add_cc; it
     * stays false unless a subclass sets it.
     */
    protected boolean firstDeposit = false;

    /**
     * When cards load it is set to the first card after sorting, then replaced by the view's
     * selection; onEditCardRequested opens the form for it.
     */
    protected CreditCard selectedCard;

    protected String paymentType;

    /**
     * showCardForm creates this builder and it is null until then, so every form setter and error
     * getter needs showCardForm to have run first.
     */
    protected com.melnevia.api.card.CreditCard.CreditCardBuilder cardForm;

    protected BasePaymentPresenter(String paymentType) {
        this.paymentType = paymentType;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void start() { }

    protected void addDrinks(CreditCard card) {
        int drinks = getDrinkCount();
        // The count and total are computed once and captured, so the view later gets the same
        // values that were sent; e.g. 3 drinks gives a total of 30.
        int total = toCents(drinks);

        TransactionPayload transactionPayload = new TransactionPayload(card.getId(),
                new TransactionPayload.AmountPayload(total));
        // A failure goes to handleError; a success reaches notifyDrinkAdded through onDrinkAdded.
        Disposable subscription = getApi()
                .sendPhotoMessage(transactionPayload)
                .compose(applySchedulers())
                .subscribe(response -> onDrinkAdded(drinks, total, card, response),
                        error -> handleError(error));
        disposables.add(subscription);
    }

    protected void requestCardSave() {
        // The card is built from the form when the request is made; a success reloads the cards
        // through onCardsLoadedFirstTime.
        Disposable subscription = getApi()
                .getChatMessages(new CardPayload(cardForm.build()))
                .compose(applySchedulers())
                .subscribe(response -> onCardSaved(response),
                        error -> handleError(error));
        disposables.add(subscription);
    }

    protected void updateCard(CreditCard mCreditCard) {
        // Sends the existing card's id with the newly filled form, which in edit state never
        // received a number.
        Disposable subscription = getApi().updateChat(new CardIdPayload(mCreditCard.getId(),
                cardForm.build()))
                .compose(applySchedulers())
                .subscribe(response -> onCardUpdated(response),
                        error -> handleError(error));
        disposables.add(subscription);
    }

    protected void loadCards() {
        Disposable subscription = getApi()
                .getChatList()
                .compose(applySchedulers())
                .subscribe(cards -> onCardsReceived(cards),
                        error -> handleError(error));
        disposables.add(subscription);
    }

    protected void refreshCurrentUser() {
        // Saves the fetched user on success, then reduces the result to a Completable, so the
        // observer only sees completion or an error.
        ProfileManager.getInstance().fetchCurrentUser()
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSuccess(user -> ProfileManager.getInstance().saveUserState(user))
                .flatMapCompletable(user -> Completable.complete())
                .subscribe(new LogErrorObserver("Failed to update current user."));

    }

    private void onCardsReceived(List cards) throws Exception {
        // A null or empty list leads to the no-cards state. Collections.sort orders the cards in
        // place by their natural order, so the default selection is the lowest card in that order.
        // The state is set before the view is asked to show the list.
        if (cards != null && cards.size() > 0) {
            Collections.sort(cards);
            setState(STATE_SELECT_CARD);
            int drinks = getDrinkCount();
            getView().showCreditCardSelection(isFirstDeposit(), cards, drinks, toCents(drinks));
            selectedCard = (CreditCard) cards.get(0);
        } else {
            setState(STATE_NO_CARDS);
            getView().showAddCreditCard();
        }
    }

    private boolean isFirstDeposit() {
        return firstDeposit;
    }

    protected void onCardsLoadedFirstTime() {
        loadCards();

        if (isFirstDeposit()) {
            // The event is logged only on a first deposit, after the reload request has started.
            Bundle paramBundle = new Bundle();
            paramBundle.putString("type", paymentType);
            AnalyticsHelper.logEventWithBundle(MelneviaApplication.getInstance()
                    .getApplicationContext(), "first_add_cc", paramBundle);
        }
    }

    protected void onCardsLoaded() {
        loadCards();
    }

    protected void notifyDrinkAdded(int drinks, int total, CreditCard card) {
        getView().showDrinkAdded(drinks, total, card);
        trackDepositEvent();
    }

    protected void showCardForm(@Nullable CreditCard card) {
        // The state is set before the view is told, so the form setters and the continue check
        // already see add or edit mode. A new builder means that even an existing card is edited
        // starting from an empty form.
        setState(card == null ? STATE_ADD_CARD : STATE_EDIT_CARD);

        int drinks = getDrinkCount();
        int total = toCents(drinks);

        cardForm = com.melnevia.api.card.CreditCard.newBuilder();

        getView().showAddEditCard(card, drinks, total, isFirstDeposit());
    }

    @Override
    public void onAddCardRequested() {
        showCardForm(null);
    }

    @Override
    public void onEditCardRequested() {
        showCardForm(selectedCard);
    }

    @Override
    public void onSafePolicyRequested() {
        getView().showSafePolicyDialog();
    }

    @Override
    public void setCardholderName(String value) {
        // Each form setter stores its value, then recomputes the continue state from the whole
        // form.
        cardForm.setZip(value);
        getView().setContinueEnabled(isContinueEnabled());
    }

    @Override
    public void setCardNumber(String value) {
        // In edit state the number field holds the masked last digits, so its input is ignored.
        if (getState() == STATE_EDIT_CARD) {
            return;
        }

        cardForm.setNumber(value);
        getView().setContinueEnabled(isContinueEnabled());
    }

    @Override
    public void setCvv(String value) {
        cardForm.setCvv(value);
        getView().setContinueEnabled(isContinueEnabled());
    }

    @Override
    public void setExpirationYear(String value) {
        cardForm.setExpirationYear(value);
        getView().setContinueEnabled(isContinueEnabled());
    }

    @Override
    public void setExpirationMonth(String value) {
        cardForm.setExpirationMonth(value);
        getView().setContinueEnabled(isContinueEnabled());
    }

    @Override
    public void setCardholderNameField(String value) {
        cardForm.setCardholder(value);
        getView().setContinueEnabled(isContinueEnabled());
    }

    @Override
    public void setSelectedCard(CreditCard card) {
        selectedCard = card;
    }

    @Override
    public void setContinueEnabledState(boolean enabled) {
        getView().setContinueEnabled(enabled);
    }

    @Override
    public String getCardNumberError() {
        // Null means valid; otherwise the localized error text for the field.
        return cardForm.isNumberValid() ? null : MelneviaApplication.getInstance().getString(R.string
                .error_card_number_length);
    }

    @Override
    public String getExpirationMonthError() {
        return cardForm.isExpirationMonthValid() ? null : MelneviaApplication.getInstance().getString(R.string
                .error_card_expiration_month);
    }

    @Override
    public String getExpirationYearError() {
        return cardForm.isExpirationYearValid() ? null : MelneviaApplication.getInstance().getString(R.string
                .error_card_expiration_year);
    }

    @Override
    public String getCvvError() {
        return cardForm.isCvvValid() ? null : MelneviaApplication.getInstance().getString(R.string
                .error_card_cvv_length);
    }

    @Override
    public abstract void addCard();

    protected abstract MessagingRepository getApi();

    protected abstract int getState();

    protected abstract int getDrinkCount();

    protected abstract void setState(int state);

    public abstract PaymentContract.PaymentView2 getView();

    private void onCardSaved(BalanceResponse response) throws Exception {
        onCardsLoadedFirstTime();
    }

    private void onCardUpdated(BalanceResponse response) throws Exception {
        onCardsLoaded();
    }

    private void onDrinkAdded(int drinks, int total, CreditCard card, BalanceResponse response) throws Exception {
        notifyDrinkAdded(drinks, total, card);
    }

    private void onRequestStarted(Disposable disposable) throws Exception {
        getView().showProgress(true);
    }

    private void onRequestError(Throwable error) throws Exception {
        getView().showProgress(false);
    }

    private void onRequestSuccess(Object result) throws Exception {
        getView().showProgress(false);
    }

    protected <T> SingleTransformer<T, T> applySchedulers() {
        return upstream -> withProgress(upstream);
    }


    private boolean isContinueEnabled() {
        boolean enabled;

        // An existing card is edited without its number.
        if (getState() == STATE_EDIT_CARD) {
            enabled = cardForm.isCompleteWithoutNumber();
        } else {
            enabled = cardForm.isComplete();
        }

        return enabled;
    }

    private SingleSource withProgress(Single upstream) {
        // Progress shows on subscription and hides on either outcome; these hooks sit before the
        // subscriber, so the view updates before the success or error consumer runs.
        return upstream.doOnSubscribe((Consumer<Disposable>) disposable -> onRequestStarted(disposable))
                .doOnError((Consumer<Throwable>) throwable -> onRequestError(throwable))
                .doOnSuccess(result -> onRequestSuccess(result));
    }

    private void handleError(Throwable error) {
        error.printStackTrace();
        // Only HTTP errors reach the view: a parsed error body shows its errors text, and an
        // unparsable one shows the generic server message. Any other error is only printed.
        if (error instanceof HttpException) {
            CreditCardApiError errorObj = ApiErrors.parseErrorResponse(PlainApiClient
                            .getInstance(), ((HttpException) error).response(),
                    CreditCardApiError.class);

            if (errorObj != null) {
                getView().showError(errorObj.getErrors());
            } else {
                String genericErrorMessage = MelneviaApplication.getInstance()
                        .getApplicationContext()
                        .getString(R.string.error_server_generic);
                getView().showError(genericErrorMessage);
            }
        }
    }

    private void trackDepositEvent() {
        Bundle params = new Bundle();
        params.putString("type", paymentType);

        Context context = MelneviaApplication.getInstance().getApplicationContext();

        // first_deposit is logged only while the preference is unset, and the flag is then written
        // so later deposits skip it; total_deposits is logged every time.
        if (!AppPrefs.getBoolean2(context, "PREF_IS_FIRST_DEPOSIT")) {
            AnalyticsHelper.logEventWithBundle(context, "first_deposit", params);
            AppPrefs.putBoolean2(context, "PREF_IS_FIRST_DEPOSIT", true);
        }

        AnalyticsHelper.logEventWithBundle(context, "total_deposits", params);
    }

    @Override
    public void dispose() {
        // clear disposes pending requests but, unlike dispose, still accepts later ones, so the
        // presenter keeps working when its view is recreated.
        disposables.clear();
    }

    private int toCents(int drinks) {
        // A float multiply followed by a truncating cast, e.g. 7 drinks gives 70.0F and then 70.
        return (int) (drinks * DRINK_PRICE);
    }
}
