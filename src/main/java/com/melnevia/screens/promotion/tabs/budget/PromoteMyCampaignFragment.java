/*
 * Renders the campaign budget tab and forwards user input to a CampaignBudgetPresenter it creates
 * in onCreate. Once the view exists, it hands the presenter the leaderboard user from its
 * arguments and asks it to load the budget. The presenter answers through showBudget and the
 * dialog methods. Clicks that need the server first check connectivity and call refresh instead
 * when offline. The confirm buttons in the start and stop dialogs route back to the presenter's
 * confirm methods.
 */
package com.melnevia.screens.promotion.tabs.budget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.event.PurchaseEvent;
import com.melnevia.campaign.CampaignResponse;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.screens.promotion.PriceParser;
import com.melnevia.util.NetworkUtils;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PromoteMyCampaignFragment extends ButterKnifeFragment
        implements PromoteMyCampaignContract.PromoteCampaignView {

    /**
     * Arguments key for the serializable leaderboard user, written by newInstance and read in
     * onViewCreated.
     */
    private static final String leaderBoardUserArgKey = "ARG_LEADER_BOARD_USER";


    /**
     * Filled in by showBudget only when a leaderboard user is given, the fields are editable and
     * the campaign has no original budget.
     */
    private static final String defaultDailyBudget = "$20.00";

    /**
     * View fields are assigned by PromoteMyCampaignFragment_ViewBinding and set back to null when
     * it unbinds, so they are valid only while the view is bound.
     */
    @BindView(R.id.promote_budget_status_value) TextView mStatusTextView;
    @BindView(R.id.promote_budget_remaining) TextView budgetRemainingTextView;

    @BindView(R.id.promote_budget_max_per_day_value)
    EditText mMaxPerDayEditText;
    @BindView(R.id.promote_budget_pay_per_click_value)
    EditText mPayPerClickEditText;
    @BindView(R.id.promote_budget_campaign_action) TextView mStartCampaignTextView;
    @BindView(R.id.promote_budget_action_container) LinearLayout mActionContainer;
    @BindView(R.id.progress_bar) MelneviaProgress mProgress;
    @BindView(R.id.promote_budget_resume_campaign) TextView mResumeTextView;
    @BindView(R.id.promote_budget_stop_campaign) TextView mStopTextView;
    @BindView(R.id.promote_budget_resets_at_text) TextView mResetsAtText;
    /**
     * Resolved to ints once at bind time; showBudget uses silver for a stopped campaign and greeny
     * blue for every other status.
     */
    @BindColor(R.color.greeny_blue) int mGreenyBlueColor;
    @BindColor(R.color.silver) int mSilverColor;

    /**
     * Created in onCreate, so it is null before then; setLeaderBoardUser and every click handler
     * rely on it existing.
     */
    private PromoteMyCampaignContract.PromoteCampaignPresenter presenter;

    /**
     * Passes the raw field text to PriceParser.parseMoney, currency sign included when present, as
     * in the "$20.00" default.
     */
    private float parseAmount(EditText editText) {
        String amountString = editText.getText().toString();
        return PriceParser.parseMoney(amountString);
    }

    private void openRefill() {
        RefillActivity.start(getActivity(), "refill_during_promotion");
    }

    private void confirmStartCampaign() {
        presenter.confirmStartCampaign();
    }

    private void confirmStopCampaign() {
        presenter.confirmStopCampaign();
    }

    /**
     * The user is put into the bundle after setArguments, which still works because the fragment
     * holds that same Bundle instance. A null user is stored as null and later bound to the
     * presenter as null.
     */
    public static PromoteMyCampaignFragment newInstance(
            @Nullable Leaderboard.LeaderboardUser leaderBoardUser) {
        Bundle args = new Bundle();
        PromoteMyCampaignFragment fragment = new PromoteMyCampaignFragment();
        fragment.setArguments(args);
        args.putSerializable(leaderBoardUserArgKey, leaderBoardUser);
        return fragment;
    }

    @Override
    public float getPayPerClick() {
        return parseAmount(mPayPerClickEditText);
    }

    @Override
    public void setActive(boolean isActive) {
        mProgress.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStartCampaignDialog(float payPerClick, float maxPerDay, String localUtcMidnight) {
        // The body format receives maxPerDay, then payPerClick, then the midnight text, so the
        // placeholders in start_campaign_dialog_body must follow that order.
        InfoDialog dialog = InfoDialog.newInstanceWithActions(
                getString(R.string.start_campaign_dialog_title),
                getString(R.string.start_campaign_dialog_body, maxPerDay, payPerClick, localUtcMidnight),
                getString(R.string.confirm),
                getString(R.string.cancel));

        // Only the confirm action calls back, into presenter.confirmStartCampaign; nothing here
        // reacts to cancel.
        dialog.setActionListener(this::confirmStartCampaign);

        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Valid only after onCreate has built the presenter.
     */
    public void setLeaderBoardUser(Leaderboard.LeaderboardUser leaderboardUser) {
        presenter.bindLeaderBoardUser(leaderboardUser);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_promote_tab_budget;
    }


    @Override
    public float getMaxPerDay() {
        return parseAmount(mMaxPerDayEditText);
    }

    @Override
    public void showInfoDialog(String localUtcMidnight) {
        PromoteMyCampaignInfoDialog
                .newInstance(localUtcMidnight)
                .show(getChildFragmentManager(), null);
    }

    /**
     * Shared by the start/save button and the resume button; the presenter decides what the action
     * means for the current campaign. Offline, it calls refresh instead of reaching the presenter.
     */
    @OnClick({ R.id.promote_budget_campaign_action,
            R.id.promote_budget_resume_campaign })
    void onCampaignActionClicked() {
        if (NetworkUtils.isNetworkConnected()) {
            presenter.onCampaignAction();
        } else {
            refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CampaignBudgetPresenter(this);
    }

    @OnClick(R.id.promote_budget_edit_campaign)
    void onEditCampaignClicked() {
        if (NetworkUtils.isNetworkConnected()) {
            presenter.editCampaign();
        } else {
            refresh();
        }
    }

    @OnClick(R.id.promote_budget_info_button)
    void onInfoButtonClicked() {
        presenter.onInfoClicked();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(getActivity());
    }

    /**
     * Lets the presenter release its work before the fragment itself is torn down.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.promote_budget_stop_campaign)
    void onStopCampaignClicked() {
        if (NetworkUtils.isNetworkConnected()) {
            presenter.stopCampaign();
        } else {
            refresh();
        }
    }

    /**
     * Binds the leaderboard user before loadBudget, so the presenter already holds it when the
     * budget is loaded. This runs on every view creation, so a recreated view loads the budget
     * again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Leaderboard.LeaderboardUser leaderboardUser =
                    (Leaderboard.LeaderboardUser) getArguments().getSerializable(leaderBoardUserArgKey);
            presenter.bindLeaderBoardUser(leaderboardUser);
        }
        presenter.loadBudget();
    }

    /**
     * Posts a PurchaseCancelledEvent on the default EventBus instead of navigating itself; what
     * follows is up to its subscribers.
     */
    @OnClick(R.id.promote_budget_view_leaderboard)
    void onViewLeaderBoard() {
        if (NetworkUtils.isNetworkConnected()) {
            EventBus.getDefault().post(new PurchaseEvent.PurchaseCancelledEvent());
        } else {
            refresh();
        }
    }

    /**
     * Returns early when detached, because getString and getFragmentManager need an attached
     * fragment. Unlike the other dialogs, this one is shown through getFragmentManager and has no
     * title; budgetRemaining is the whole body text.
     */
    @Override
    public void showLackOfFundsDialog(String budgetRemaining) {
        if (!isAdded()) {
            return;
        }
        InfoDialog.newInstanceWithActions(null,
                budgetRemaining,
                getString(R.string.lack_of_money_refill),
                getString(R.string.dismiss))
                .setActionListener(this::openRefill)
                .show(getFragmentManager(), null);
    }

    /**
     * Builds the screen from one campaign snapshot, in this order: amounts, status block, paused
     * details, remaining budget, field enabling, edit mode, then prefill. Later steps override
     * earlier ones. For example, a STARTED campaign not in edit mode gets a greeny blue status
     * built from the lowercased enum name, the action container, a visible remaining budget and
     * disabled amount fields.
     */
    @Override
    public void showBudget(@NonNull CampaignResponse campaign,
                           @NonNull PhrendUser user,
                           @Nullable Leaderboard.LeaderboardUser leaderBoardUser) {
        // Set max budget
        mMaxPerDayEditText.setText(campaign.getOriginalBudget());
        // These values may be replaced by the leaderboard prefill at the end of the method.
        mPayPerClickEditText.setText(campaign.getOriginalMaxBid());
        mResetsAtText.setText(getString(R.string.promote_budget_resets_at, user.getLocalUtcMidnight()));

        // STOPPED shows the start button and hides the action container; every other status shows
        // the container instead.
        if (campaign.getStatus() == CampaignResponse.CampaignApiStatus.STOPPED) {
            mStatusTextView.setText(R.string.promote_budget_campaign_not_started);
            mStatusTextView.setTextColor(mSilverColor);
            mStartCampaignTextView.setVisibility(View.VISIBLE);
            mStartCampaignTextView.setText(R.string.promote_budget_start_campaign);
            mActionContainer.setVisibility(View.GONE);
        } else {
            // Any status other than STOPPED puts its enum name, lowercased, into the template.
            mStatusTextView.setText(getString(R.string.promote_budget_campaign_status_template,
                    campaign.getStatus().toString().toLowerCase()));
            mStatusTextView.setTextColor(mGreenyBlueColor);
            mStartCampaignTextView.setVisibility(View.GONE);
            mActionContainer.setVisibility(View.VISIBLE);
        }

        // Paused campaigns get an explanation. Example: the campaign is out of funds, the
        // available balance is "12.50" and the original max bid is 0.75. Then 12.5 >= 0.75, so the
        // status gets the balance-filled text, resume is shown, and stop uses promote_budget_stop
        // instead of promote_budget_stop_campaign.
        if (campaign.getStatus() == CampaignResponse.CampaignApiStatus.PAUSED) {
            boolean outOfFunds = campaign.isOutOfFunds();
            boolean isDailyBudgetDepleted = campaign.isDailyBudgetDepleted();
            // Float.parseFloat throws if the current user's available balance is null or not a
            // plain number.
            boolean isAvailableBalanceSufficient =
                    Float.parseFloat(ProfileManager.getInstance().getCurrentUser().getAvailableBalance())
                            >= campaign.getOriginalMaxBidAsFloat();
            String outOfFundsAvailabilityText = getString(R.string.promote_budget_resume_out_of_funds,
                    isAvailableBalanceSufficient
                            ? getString(R.string.promote_budget_resume_out_of_funds_balance_filled)
                            : getString(R.string.promote_budget_resume_out_of_funds_balance_unfilled)
            );

            String status = getString(R.string.promote_budget_campaign_paused);
            // Out of funds takes precedence over a depleted daily budget; with neither, the status
            // is just the paused text.
            if (outOfFunds) {
                status += " " + outOfFundsAvailabilityText;
            } else if (isDailyBudgetDepleted) {
                status += " " + getString(R.string.promote_budget_daily_budget_depleted);
            }
            mStatusTextView.setText(status);

            // Resume is offered only when funds ran out and the balance now covers at least one
            // original max bid.
            boolean showResumeCampaign = outOfFunds && isAvailableBalanceSufficient;
            mResumeTextView.setVisibility(showResumeCampaign ? View.VISIBLE : View.GONE);
            mStopTextView.setText(showResumeCampaign ? getString(R.string.promote_budget_stop)
                    : getString(R.string.promote_budget_stop_campaign));
        }

        // Remaining budget is shown only for STARTED and PAUSED.
        if (campaign.getStatus() == CampaignResponse.CampaignApiStatus.STARTED
                || campaign.getStatus() == CampaignResponse.CampaignApiStatus.PAUSED) {
            budgetRemainingTextView.setVisibility(View.VISIBLE);
            budgetRemainingTextView.setText(getString(R.string.promote_budget_campaign_remaining,
                    campaign.getBudgetRemaining()));
        } else {
            budgetRemainingTextView.setVisibility(View.GONE);
        }

        // Amounts are editable in edit mode or while STOPPED or PAUSED; a STARTED campaign outside
        // edit mode is read-only.
        boolean fieldsEnabled = campaign.isInEditMode()
                || campaign.getStatus() == CampaignResponse.CampaignApiStatus.STOPPED
                || campaign.getStatus() == CampaignResponse.CampaignApiStatus.PAUSED;
        mPayPerClickEditText.setEnabled(fieldsEnabled);
        mMaxPerDayEditText.setEnabled(fieldsEnabled);

        // Runs after the status branches so edit mode wins: the start button becomes Save and the
        // container is hidden whatever the status.
        if (campaign.isInEditMode()) {
            mStartCampaignTextView.setVisibility(View.VISIBLE);
            mStartCampaignTextView.setText(R.string.save);
            mActionContainer.setVisibility(View.GONE);
        }

        // Prefill pay per click from the leaderboard user and the daily budget with a default if none is set
        if (mPayPerClickEditText.isEnabled() && leaderBoardUser != null) {
            // Overwrites the original max bid set earlier with the leaderboard cost to beat; the
            // condition relies on the enabled state set just above.
            mPayPerClickEditText.setText(leaderBoardUser.getCostToBeat());
            // The default is used only when the campaign has no budget, so an existing budget is
            // kept.
            if (campaign.getOriginalBudget() == null) {
                mMaxPerDayEditText.setText(defaultDailyBudget);
            }
        }
    }

    @Override
    public void showStopCampaignDialog(float budgetRemaining, Date lastBudgetSpendDate) {
        // Full month name, unpadded day and four-digit year, fixed to the US locale regardless of
        // device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
        InfoDialog dialog = InfoDialog.newInstanceWithActions(
                getString(R.string.stop_campaign_dialog_title),
                getString(R.string.stop_campaign_dialog_body,
                        budgetRemaining, simpleDateFormat.format(lastBudgetSpendDate)),
                getString(R.string.confirm),
                getString(R.string.cancel));

        // Confirm calls back into presenter.confirmStopCampaign; nothing here reacts to cancel.
        dialog.setActionListener(this::confirmStopCampaign);

        dialog.show(getChildFragmentManager(), null);
    }
}
