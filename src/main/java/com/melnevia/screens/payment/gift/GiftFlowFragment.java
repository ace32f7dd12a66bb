/*
 * Hosts the gift-sending flow for one recipient and acts as the view for GiftPresenterImpl.
 * onCreate reads the recipient and refill type from the arguments and builds the presenter.
 * onViewCreated puts a preview screen into payment_fragment_container. After that, the presenter
 * swaps that container between the picker, refill and confirmation screens. When a gift is picked
 * from the list, it is stored in the presenter and continue is enabled. Once the gift is sent,
 * analytics are logged and the hosting activity is finished.
 */
package com.melnevia.screens.payment.gift;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.payment.base.BasePaymentFragment;
import com.melnevia.screens.payment.base.PaymentContract;
import com.melnevia.util.AppPrefs;

public class GiftFlowFragment extends BasePaymentFragment implements GiftContract.GiftView {

    private GiftContract.GiftPresenter presenter;

    /**
     * The refill type is not used here; it is passed on to the base presenter's constructor.
     */
    private static final String ARG_PHREND_USER_KEY = "ARG_PHREND_USER";
    private static final String ARG_REFILL_TYPE_KEY = "ARG_REFILL_TYPE";


    /**
     * Use this factory rather than the constructor, because onCreate and onViewCreated both read
     * the user from these arguments.
     */
    public static GiftFlowFragment create(PhrendUser user, String refillType) {
        Bundle arguments = new Bundle();

        arguments.putSerializable(ARG_PHREND_USER_KEY, user);
        arguments.putString(ARG_REFILL_TYPE_KEY, refillType);

        GiftFlowFragment fragment = new GiftFlowFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private PhrendUser user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the fragment comes from create(); any other construction
        // path fails here.
        user = (PhrendUser) getArguments().getSerializable(ARG_PHREND_USER_KEY);
        String refillType = getArguments().getString(ARG_REFILL_TYPE_KEY);
        // The presenter is created once per fragment instance, so the state of its flow lives only
        // as long as this fragment.
        presenter = new GiftPresenterImpl(this, user, refillType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = (PhrendUser) getArguments().getSerializable(ARG_PHREND_USER_KEY);
        // Every screen switch goes through the activity's fragment manager and replaces whatever
        // currently occupies payment_fragment_container; commit() applies it asynchronously.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.payment_fragment_container, SendGiftPreviewFragment
                        .newInstance(user.getName()))
                .commit();
    }

    @Override
    public void showGiftPicker() {
        // Continue stays disabled until selectGift stores a gift, so the presenter never evaluates
        // a null gift.
        presenter.setContinueEnabledState(false);
        GiftListFragment fragment = GiftListFragment.newInstance();
        fragment.setOnGiftSelectedListener(gift -> selectGift(gift));
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_fragment_container, fragment).commit();
    }

    @Override
    public void showRefill(Gift gift, int drinksNeeded) {
        // The continue button is relabelled because the presenter's next step from this screen is
        // loading cards to buy drinks.
        mContinueButton.setText(R.string.add_drinks);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.payment_fragment_container,
                        NeedRefillFragment.newInstance(gift, drinksNeeded))
                .commit();
    }

    @Override
    public void showGiftConfirmation(Gift gift) {
        // From this screen, the next continue press makes the presenter call sendGift.
        mContinueButton.setText(R.string.send_gift);

        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.payment_fragment_container,
                        SendGiftConfirmationFragment.newInstance(user, gift))
                .commit();
    }

    @Override
    public void onGiftSent(Gift gift) {
        // Analytics are recorded before finish() while getActivity() is still available for prefs
        // and logging.
        recordGiftAnalytics(gift);
        getActivity().finish();
    }

    @Override
    public PaymentContract.PaymentPresenter2 getPresenter() {
        return presenter;
    }

    private void selectGift(Gift gift) {
        presenter.setGift(gift);
        presenter.setContinueEnabledState(true);
    }

    /**
     * Maps the gift type to an analytics label; for example, GIFT_TYPE_2 logs "5", and an unlisted
     * type logs "-". "first_gift" is logged only while the pref flag is unset, and "total_gifts"
     * is logged on every send.
     */
    protected void recordGiftAnalytics(Gift gift) {
        String analyticsGiftName = "-";

        switch (gift.getGiftType()) {
            case Gift.GIFT_TYPE_0:
                analyticsGiftName = "50";
                break;
            case Gift.GIFT_TYPE_1:
                analyticsGiftName = "10";
                break;
            case Gift.GIFT_TYPE_2:
                analyticsGiftName = "5";
                break;
            case Gift.GIFT_TYPE_3:
                analyticsGiftName = "100";
                break;
            case Gift.GIFT_TYPE_4:
                analyticsGiftName = "25";
                break;
        }

        Bundle giftParams = new Bundle();
        giftParams.putString("type", analyticsGiftName);

        // The flag is written right after the first event, so later sends on this device skip
        // "first_gift".
        if (!AppPrefs.getBoolean2(getActivity(), "PREF_IS_FIRST_GIFT_SENT")) {
            AnalyticsHelper.logEventWithBundle(getActivity(), "first_gift", giftParams);
            AppPrefs.putBoolean2(getActivity(), "PREF_IS_FIRST_GIFT_SENT", true);
        }

        AnalyticsHelper.logEventWithBundle(getActivity(), "total_gifts", giftParams);
    }
}
