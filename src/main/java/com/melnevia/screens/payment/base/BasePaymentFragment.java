/*
 * Hosts the payment screen's shared frame: a continue button, a progress bar and a container whose
 * child fragment is swapped for each step the presenter reports (card list, empty state, add or
 * edit form, drink-added result). The concrete subclass supplies the presenter through
 * getPresenter(). This fragment forwards clicks and form edits to the presenter and renders
 * whatever the presenter asks for through PaymentView2. Each show method first sets the continue
 * label for its step, then replaces the container's child. Child fragments reach the presenter
 * only through the listeners set here, and pending presenter work is disposed when the view is
 * destroyed.
 */
package com.melnevia.screens.payment.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.payment.AddEditCardFragment;
import com.melnevia.screens.payment.DrinkAddedFragment;
import com.melnevia.screens.payment.NeedToAddCardFragment;
import com.melnevia.screens.payment.SelectCreditCardFragment;
import com.melnevia.view.MelneviaProgress;

import java.util.List;

public abstract class BasePaymentFragment extends ButterKnifeFragment implements PaymentContract.PaymentView2 {

    /**
     * Its label changes with each step, and its enabled state follows form completeness and
     * request progress; the binding's unbind sets it back to null, which setContinueEnabled checks
     * for.
     */
    @BindView(R.id.payment_continue) protected TextView mContinueButton;
    @BindView(R.id.payment_progress_bar) protected MelneviaProgress mProgressBar;

    /**
     * A no-op; the screen's content changes only through the show methods below.
     */
    @Override
    public void refresh() {
        // Intentionally left empty.
    }

    @Override
    public void showError(String message) {
        // The dialog has no title, only the message, and is shown without a tag.
        InfoDialog.newInstance(null, message).show(getFragmentManager(), null);
    }

    @Override
    public void showDrinkAdded(int drinks, int total, CreditCard card) {
        // The result step resets the button to the plain continue text.
        mContinueButton.setText(R.string.continue_button);
        DrinkAddedFragment selectionFragment = DrinkAddedFragment.newInstance(card, drinks, total);
        // commitAllowingStateLoss lets the swap go through even if the response arrives after the
        // activity saved its state; such a swap can be lost if the activity is later restored.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_fragment_container, selectionFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showSafePolicyDialog() {
        InfoDialog.newInstanceWithAction(getString(R.string.safe_policy_title),
                getString(R.string.safe_policy_description),
                getString(R.string.got_it))
                .show(getFragmentManager(), null);
    }

    @Override
    public void showAddCreditCard() {
        // With no cards yet, continue becomes the add-card action, but the click still goes to the
        // presenter's addCard like every other step.
        mContinueButton.setText(R.string.add_credit_card);
        NeedToAddCardFragment selectionFragment = NeedToAddCardFragment.newInstance();

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_fragment_container, selectionFragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.payment_close)
    void onCloseSendingGiftClicked() {
        // Closing finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.payment_continue)
    void onContinueClicked() {
        // Every step funnels through this one click; what addCard does is up to the concrete
        // presenter, which can branch on its state.
        getPresenter().addCard();
    }

    /**
     * It is called on every click, every form edit and in onDestroyView, so it must be available
     * for the view's whole life.
     */
    public abstract PaymentContract.PaymentPresenter2 getPresenter();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_payment_base;
    }

    @Override
    public void showAddEditCard(@Nullable CreditCard card, int drinks, int total, boolean isBonusAvailable) {
        // The presenter has just built a fresh, empty card builder, so continue starts disabled;
        // this goes through the presenter and back to setContinueEnabled here.
        getPresenter().setContinueEnabledState(false);

        // An existing card gets the update label; a new card gets the drink label, e.g. 18 drinks
        // with a bonus available gives the bonus pattern with 18 and 3.
        if (card != null) {
            mContinueButton.setText(R.string.refill_update_credit_card);
        } else {
            mContinueButton.setText(buildContinueLabel(drinks, isBonusAvailable));
        }

        AddEditCardFragment selectionFragment = AddEditCardFragment.newInstance(card, drinks, total, isBonusAvailable);
        // Each set method hands its field to the presenter, which then recomputes whether continue
        // is enabled; each get method returns the presenter's error text for that field, null when
        // the field is valid.
        selectionFragment.setListener(new AddEditCardFragment.CardFormListener() {

                    @Override
                    public void onSafePolicyClicked() { getPresenter().onSafePolicyRequested(); }

                    // Zip input goes to setCardholderName, which BasePaymentPresenter stores as
                    // the form's zip; the cardholder name itself arrives through setCardName
                    // below.
                    @Override
                    public void setZipCode(String value) {
                        getPresenter().setCardholderName(value);
                    }

                    @Override
                    public void setCardNumber(String value) {
                        getPresenter().setCardNumber(value);
                    }

                    @Override
                    public String getCardNumber() {
                        return getPresenter().getCardNumberError();
                    }

                    @Override
                    public void setExpirationYear(String value) {
                        getPresenter().setExpirationYear(value);
                    }

                    @Override
                    public String getExpirationYear() {
                        return getPresenter().getExpirationYearError();
                    }

                    @Override
                    public void setExpirationMonth(String value) {
                        getPresenter().setExpirationMonth(value);
                    }

                    @Override
                    public String getExpirationMonth() {
                        return getPresenter().getExpirationMonthError();
                    }

                    @Override
                    public void setSecurityCode(String value) {
                        getPresenter().setCvv(value);
                    }

                    @Override
                    public String getSecurityCode() {
                        return getPresenter().getCvvError();
                    }

                    @Override
                    public void setCardName(String value) {
                        // The cardholder name is routed to setCardholderNameField.
                        getPresenter().setCardholderNameField(value);
                    }
                });

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_fragment_container, selectionFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showCreditCardSelection(boolean isBonusAvailable, List<CreditCard> cards, int drinks, int total) {
        mContinueButton.setText(buildContinueLabel(drinks, isBonusAvailable));
        SelectCreditCardFragment selectionFragment = SelectCreditCardFragment.newInstance(isBonusAvailable, cards, drinks, total);
        // Selecting a card only records it in the presenter; add and update go through the
        // presenter, which calls showAddEditCard back on this view.
        selectionFragment.setListener(new SelectCreditCardFragment.CardSelectionListener() {
            @Override
            public void onCardSelected(CreditCard card) {
                getPresenter().setSelectedCard(card);
            }

            @Override
            public void onAddCardClicked() { getPresenter().onAddCardRequested(); }

            @Override
            public void onUpdateCardClicked() { getPresenter().onEditCardRequested(); }

            @Override
            public void onSafePolicyClicked() { getPresenter().onSafePolicyRequested(); }
        });

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_fragment_container, selectionFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showProgress(boolean show) {
        // While a request runs, the progress bar shows and continue cannot be clicked; hiding the
        // bar always re-enables continue, whatever the form's completeness.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mContinueButton.setEnabled(!show);
    }

    @Override
    public void setContinueEnabled(boolean enabled) {
        // mContinueButton is null before binding and after unbind, and presenter callbacks can
        // arrive in that window.
        if(mContinueButton == null){
            return;
        }
        mContinueButton.setEnabled(enabled);
    }

    private String buildContinueLabel(int drinks, boolean isBonusAvailable) {
        // More than one drink takes the plural label, while 0 or 1 take the singular; e.g. 3
        // drinks with no bonus gives 0 bonus drinks, so the plain pattern is filled with 3 and the
        // plural label.
        String drinksLabel = drinks > 1 ? getString(R.string.drinks) : getString(R.string.drink);

        int bonusDrinks = calculateBonusDrinks(drinks, isBonusAvailable);

        // The bonus pattern takes the drink count and the bonus count, not the label.
        if (bonusDrinks > 0) {
            return getString(R.string.add_drinks_with_bonus_pattern, drinks, bonusDrinks);
        }

        return getString(R.string.add_drinks_pattern, drinks, drinksLabel);
    }

    // One bonus drink per nine drinks, plus one more when a bonus is available.
    private int calculateBonusDrinks(int drinks, boolean isBonusAvailable) {
        // For example, 20 drinks gives 20 / 9 = 2, and 3 with a bonus available; under 9 drinks
        // gives 0, so only an available bonus can raise it to 1.
        int bonusDrinks = drinks >= 9 ? drinks / 9 : 0;
        if (isBonusAvailable) {
            bonusDrinks++;
        }

        return bonusDrinks;
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps pending request callbacks from reaching views that are gone.
        super.onDestroyView();
        getPresenter().dispose();
    }
}
