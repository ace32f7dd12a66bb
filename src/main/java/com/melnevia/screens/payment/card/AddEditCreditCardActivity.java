package com.melnevia.screens.payment.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.base.BaseActivity;

/**
 * AddEditCreditCardActivity shows UI where user can add edit credit card.
 */
public class AddEditCreditCardActivity extends BaseActivity {

    /**
     * Extra key for the card to edit. When it is absent the screen opens in add mode with a null
     * card.
     */
    private static final String CARD_EXTRA_KEY = "EXTRA_CARD";

    private static final String REFILL_TYPE_EXTRA_KEY = "EXTRA_REFILL_TYPE";

    /**
     * Launch activity to add new credit card.
     *
     * @param context context to launch from.
     */
    public static void launchWithRefillType(final Context context, final String refillType) {
        // Only the add path sets FLAG_ACTIVITY_SINGLE_TOP, so an add launch while this activity is
        // on top reuses it instead of stacking another. The edit path passes no refill type.
        context.startActivity(new Intent(context, AddEditCreditCardActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra(REFILL_TYPE_EXTRA_KEY, refillType));
    }

    /**
     * Launch activity to edit existing card.
     *
     * @param context context to launch from.
     * @param card credit card to edit.
     */
    public static void launchWithCard(final Context context, final CreditCard card) {
        context.startActivity(new Intent(context, AddEditCreditCardActivity.class)
                .putExtra(CARD_EXTRA_KEY, card));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        ButterKnife.bind(this);

        // Either extra may be missing: the card is null for an add, and the refill type is null
        // for an edit.
        if (savedInstanceState == null) addFragment(AddEditCreditCardFragment.newInstance((CreditCard) getIntent().getSerializableExtra(CARD_EXTRA_KEY),
                getIntent().getStringExtra(REFILL_TYPE_EXTRA_KEY)), R.id.fragment_container);
    }
}
