/*
 * An activity that hosts the standalone drink-refill flow in a single fragment container. start()
 * launches it with a refill type, which is handed to RefillFragment. If the context is null,
 * start() does nothing.
 */
package com.melnevia.screens.payment.refill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.screens.base.BaseActivity;

public class RefillActivity extends BaseActivity {

    public static void start(Context context, String refillType) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, RefillActivity.class)
                .putExtra(EXTRA_REFILL_TYPE, refillType);
        context.startActivity(intent);
    }

    private static final String EXTRA_REFILL_TYPE = "EXTRA_REFILL_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        ButterKnife.bind(this);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, which avoids a duplicate.
        if (savedInstanceState == null) addFragment(RefillFragment.create(getIntent().getStringExtra(EXTRA_REFILL_TYPE)), R.id.fragment_container);
    }

    @Override
    protected boolean shouldSetupNotifications() {
        return false;
    }
}
