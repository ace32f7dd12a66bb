/*
 * Tells the user that their deposit does not cover a gift. The arguments carry the gift and a
 * drink count. On each onStart it fetches the current user and fills the description from the
 * balance, the gift's formatted price and that count, and the fetch subscription lasts until
 * onStop.
 */
package com.melnevia.screens.payment.gift;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.base.ButterKnifeFragment;

import io.reactivex.disposables.Disposable;

/**
 * NeedRefillFragment shown when user needs to refill his deposit. Contains text with which user is not enough money for sending
 * of particular gift.
 */
public class NeedRefillFragment extends ButterKnifeFragment {

    private static final String GIFT_ARG_KEY = "ARG_GIFT";

    private static final String DRINKS_AMOUNT_ARG_KEY = "ARG_DRINKS_AMOUNT";

    @BindView(R.id.need_refill_description)
    TextView mRefillDescriptionTextView;

    private Disposable refillSubscription;

    /**
     * Creates new instance of fragment.
     *
     * @param gift gift that user should buy.
     * @return new instance of fragment.
     */
    public static NeedRefillFragment newInstance(final Gift gift, final int drinkCount) {
        final NeedRefillFragment fragment = new NeedRefillFragment();
        final Bundle args = new Bundle();
        args.putSerializable(GIFT_ARG_KEY, gift);
        args.putInt(DRINKS_AMOUNT_ARG_KEY, drinkCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_need_refill;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Gift gift = (Gift) getArguments().getSerializable(GIFT_ARG_KEY);
        // getInt yields 0 when the key is absent.
        final int drinksAmount = getArguments().getInt(DRINKS_AMOUNT_ARG_KEY);
        // Without a gift, no fetch is started and the description keeps its layout text.
        if (gift == null) {
            return;
        }
        // Fetch failures are only printed, and the text is then left unchanged.
        refillSubscription = ProfileManager.getInstance().fetchCurrentUser()
                                    .subscribe(user -> showRefillDescription(gift, drinksAmount, user), Throwable::printStackTrace);
    }

    @Override
    public void onStop() {
        // Disposing here stops a late user result from writing into the view after the fragment
        // has stopped; onStart subscribes afresh each time.
        if (refillSubscription != null && !refillSubscription.isDisposed()) {
            refillSubscription.dispose();
        }
        super.onStop();
    }

    private void showRefillDescription(final Gift gift, final int drinksAmount, final PhrendUser user) throws Exception {
        // The format pattern takes three values in this order: balance, formatted price, drink
        // count.
        final String descriptionText = getString(R.string.need_refill_description_pattern, user.getDepositBalance(),
                                                 gift.getPriceFormatted(), drinksAmount);
        mRefillDescriptionTextView.setText(descriptionText);
    }
}
