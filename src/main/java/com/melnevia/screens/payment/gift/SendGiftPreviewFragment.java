package com.melnevia.screens.payment.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;

/**
 * SendGiftPreviewFragment is fragment that shown to user before he starts selecting gift.
 */
public class SendGiftPreviewFragment extends ButterKnifeFragment {

    private static final String USER_NAME_ARG_KEY = "ARG_USER_NAME";

    @BindView(R.id.send_gift_title)
    TextView mSendGiftTitleTextView;

    /**
     * Creates new instance of fragment.
     *
     * @param userName user name shown in the title.
     * @return new instance of fragment.
     */
    public static SendGiftPreviewFragment newInstance(final String userName) {
        final SendGiftPreviewFragment fragment = new SendGiftPreviewFragment();
        final Bundle args = new Bundle();
        args.putString(USER_NAME_ARG_KEY, userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_send_gift_preview;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set in onStart, so it is reapplied each time the fragment starts.
        final String userName = getArguments().getString(USER_NAME_ARG_KEY);

        // With a null or empty name, the layout's own title stays.
        if (!TextUtils.isEmpty(userName)) {
            mSendGiftTitleTextView.setText(getString(R.string.send_gift_title, userName));
        }
    }
}
