/*
 * Shows a small speech-bubble dialog next to an anchor point, with the user's balance and a refill
 * button, pointing either left or right. The direction comes from the arguments set by
 * newInstance, while the anchor and balance are plain fields that must be set before show.
 * onCreateDialog binds the views, fills in the balance and schedules the automatic dismissal.
 * onStart then flips and positions the bubble from the anchor.
 */
package com.melnevia.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.payment.refill.RefillActivity;

public class SipBubbleDialogFragment extends MelneviaDialogFragment {

    private static final String ARG_DIRECTION_KEY = "ARG_DIRECTION";

    /**
     * After this delay the bubble closes, but only if it is still resumed.
     */
    private static final int DISMISS_DELAY_MS = 2000;

    public enum BubbleDirection {
        LEFT,
        RIGHT
    }

    @BindView(R.id.bubble_balance)
    TextView mBubbleBalanceTextView;
    @BindView(R.id.bubble_balance_sips)
    TextView mBubbleBalanceSipsTextView;
    @BindView(R.id.bubble_background)
    ImageView mBackgroundImageView;

    private int anchorX;
    private int anchorY;
    private int balance;

    private void dismissIfResumed() {
        if (isResumed()) {
            dismiss();
        }
    }

    public static SipBubbleDialogFragment newInstance(BubbleDirection direction) {
        SipBubbleDialogFragment f = new SipBubbleDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DIRECTION_KEY, direction);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_sip_bubble, null);
        ButterKnife.bind(this, v);
        builder.setView(v);
        mBubbleBalanceTextView.setText(String.valueOf(balance));

        // For a balance of exactly 1, the unit label is replaced with R.string.sip; any other
        // value keeps the layout's text.
        if (balance == 1) {
            mBubbleBalanceSipsTextView.setText(R.string.sip);
        }
        v.postDelayed(this::dismissIfResumed, DISMISS_DELAY_MS);
        return builder.create();
    }

    public void setAnchor(int x, int y) {
        anchorX = x;
        anchorY = y;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @OnClick(R.id.bubble_balance_refill)
    void onRefillClick() {
        // Opens RefillActivity from the host activity with a fixed string argument.
        RefillActivity.start(getActivity(), "at_will_refill_chat_bubbles");
    }

    @Override
    public void onStart() {
        super.onStart();

        //Flip the background if pointing to the left
        BubbleDirection d = (BubbleDirection) getArguments().getSerializable(ARG_DIRECTION_KEY);
        if (d == BubbleDirection.LEFT) {
            // A negative X scale mirrors the background.
            mBackgroundImageView.setScaleX(-1);
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int bgWidth = ContextCompat.getDrawable(getActivity(), R.drawable.combined_shape).getIntrinsicWidth();
        int height = getResources().getDimensionPixelSize(R.dimen.sip_dialog_height);
        // When pointing left, the bubble's left edge sits at the anchor. When pointing right, the
        // bubble shifts left by the background's width so its right edge sits there. For example,
        // anchorX 500 and width 200 give x = 500 when pointing left and x = 300 when pointing
        // right.
        params.x = d == BubbleDirection.LEFT ? anchorX : anchorX - bgWidth;
        // Centers the bubble vertically on the anchor. For example, anchorY 800 with height 120
        // gives y = 740; an odd height rounds the half down.
        params.y = anchorY - height/2;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        getDialog().getWindow().setAttributes(params);

        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //No matter the parent activity is touchable or not, dismiss the dialog if touches outside.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
