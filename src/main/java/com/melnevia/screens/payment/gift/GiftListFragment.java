/*
 * Shows five gift choices as radio buttons. When one becomes checked, it builds a Gift for that
 * choice from string resources and two numbers and hands it to the registered listener. If no
 * listener is set, selections are ignored.
 */
package com.melnevia.screens.payment.gift;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;

public class GiftListFragment extends ButterKnifeFragment {

    @BindView(R.id.gift_single_rose)
    RadioButton mSingleRoseButton;

    private OnGiftSelectedListener listener;

    public static GiftListFragment newInstance() {
        return new GiftListFragment();
    }

    public void setOnGiftSelectedListener(final OnGiftSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_list;
    }

    @OnCheckedChanged({R.id.gift_single_rose,
                       R.id.gift_chocolates,
                       R.id.gift_balloons,
                       R.id.gift_dozen_roses,
                       R.id.gift_champagne})
    void onGiftCheckedChanges(final CompoundButton buttonView, final boolean isChecked) {
        // Unchecked events are ignored, so moving from one button to another reports only the
        // newly checked gift.
        if (listener != null && isChecked) {
            final Gift gift;
            switch (buttonView.getId()) {
                case R.id.gift_single_rose:
                    // The fourth argument uses the same values, 0 to 4, that
                    // SendGiftConfirmationFragment switches on to pick the gift image; for
                    // example, 2 here selects the rose image there. The two lists must be kept in
                    // step.
                    gift = new Gift(getString(R.string.gift_single_rose), getString(R.string.gift_5_dollars),
                                    5, 2);
                    break;
                case R.id.gift_chocolates:
                    gift = new Gift(getString(R.string.gift_chocolates), getString(R.string.gift_25_dollars),
                                    25, 4);
                    break;
                case R.id.gift_balloons:
                    gift = new Gift(getString(R.string.gift_balloons), getString(R.string.gift_10_dollars),
                                    10, 1);
                    break;
                case R.id.gift_dozen_roses:
                    gift = new Gift(getString(R.string.gift_dozen_roses), getString(R.string.gift_50_dollars),
                                    50, 0);
                    break;
                case R.id.gift_champagne:
                    gift = new Gift(getString(R.string.gift_champagne), getString(R.string.gift_100_dollars),
                                    100, 3);
                    break;
                default:
                    // Listeners are attached only to the five ids above, so this branch is not
                    // reached through them; if it were, the listener would receive null.
                    gift = null;
            }
            listener.onGiftSelected(gift);
        }
    }

    interface OnGiftSelectedListener {

        void onGiftSelected(Gift gift);
    }
}
