/*
 * Shows an explanatory dialog with two bullet items and a daily budget message that embeds the
 * local UTC midnight text passed to newInstance. Views are bound in onViewCreated and unbound in
 * onDestroyView, and the OK button just dismisses.
 */
package com.melnevia.screens.promotion.tabs.budget;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melnevia.R;

public class PromoteMyCampaignInfoDialog extends DialogFragment {
    /**
     * Arguments key under which newInstance stores the midnight text for getBudgetMessage.
     */
    private static final String argLocalUtcMidnightKey = "ARG_LOCAL_UTC_MIDNIGHT";

    /**
     * Pixel gap between each bullet and its text.
     */
    private static final int bulletIndent = 40;

    @BindView(R.id.text_view_item1) TextView firstItemTextView;
    @BindView(R.id.text_view_item2) TextView secondItemTextView;

    @BindView(R.id.text_view_budget_message) TextView budgetMessageTextView;

    private Unbinder binder;

    /**
     * Returns the stored midnight text rather than a full message, or an empty string when the
     * dialog has no arguments.
     */
    private String getBudgetMessage() {
        return getArguments() == null
                ? ""
                : getArguments().getString(argLocalUtcMidnightKey);
    }

    public static PromoteMyCampaignInfoDialog newInstance(String localUtcMidnight) {
        PromoteMyCampaignInfoDialog infoDialog = new PromoteMyCampaignInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString(argLocalUtcMidnightKey, localUtcMidnight);
        infoDialog.setArguments(bundle);
        return infoDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_my_campaign_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onViewCreated, which is the only place binder is set.
        binder.unbind();
    }

    @OnClick(R.id.button_ok)
    void onOkButtonClick() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, so the bound views can be used only from this point until
        // onDestroyView.
        binder = ButterKnife.bind(this, view);

        SpannableString firstItemString = new SpannableString(getString(R.string.my_campaign_info_qualified_click_item1));
        SpannableString secondItemString = new SpannableString(getString(R.string.my_campaign_info_qualified_click_item2));

        // Each bullet span covers its whole string; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge outside the span.
        firstItemString.setSpan(new BulletSpan(bulletIndent), 0, firstItemString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        secondItemString.setSpan(new BulletSpan(bulletIndent), 0, secondItemString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        firstItemTextView.setText(firstItemString);
        secondItemTextView.setText(secondItemString);

        // The midnight text fills the placeholder in the daily budget message.
        budgetMessageTextView.setText(getString(R.string.my_campaign_info_daily_budget_message, getBudgetMessage()));
    }
}
