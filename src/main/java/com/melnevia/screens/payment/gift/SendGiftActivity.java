/*
 * Hosts the gift-sending flow. launch puts the recipient user into the intent, and onCreate adds a
 * GiftFlowFragment built from that user and a fixed refill-source string.
 */
package com.melnevia.screens.payment.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.base.BaseActivity;

public class SendGiftActivity extends BaseActivity {

    private static final String PHREND_USER_EXTRA_KEY = "EXTRA_PHREND_USER";

    public static void launch(final Context context, final PhrendUser user) {
        context.startActivity(new Intent(context, SendGiftActivity.class).putExtra(PHREND_USER_EXTRA_KEY, user));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        ButterKnife.bind(this);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) addFragment(GiftFlowFragment.create((PhrendUser) getIntent().getSerializableExtra(PHREND_USER_EXTRA_KEY),
                                                                                "on_demand_refill_during_gift_sending"),
                    R.id.fragment_container);
    }
}
