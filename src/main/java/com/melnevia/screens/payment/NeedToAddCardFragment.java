/*
 * Shows a fixed layout with no arguments, bound views or listener; newInstance only constructs it.
 */
package com.melnevia.screens.payment;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;

public class NeedToAddCardFragment extends ButterKnifeFragment {

    public NeedToAddCardFragment() {
    }

    public static NeedToAddCardFragment newInstance() {
        return new NeedToAddCardFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_need_to_add_card;
    }
}
