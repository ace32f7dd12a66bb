/*
 * Connects PromoteMyCampaignFragment to its inflated layout. The constructor looks up every bound
 * view by id, stores it in the fragment's fields, attaches click listeners that call the
 * fragment's handlers and resolves the two colours. unbind reverses this by nulling the fragment's
 * fields and detaching each listener, and it may be called once per binding. The six clickable
 * views are also kept here, because unbind needs them to remove their listeners after the
 * fragment's own fields are cleared.
 */
package com.melnevia.screens.promotion.tabs.budget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class PromoteMyCampaignFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private PromoteMyCampaignFragment target;

  /**
   * Kept only so unbind can clear this view's listener; the other view fields below serve the same
   * purpose.
   */
  private View campaignActionView;

  private View resumeCampaignView;

  private View stopCampaignView;

  private View viewLeaderboardView;

  private View editCampaignView;

  private View infoButtonView;

  @UiThread
  public PromoteMyCampaignFragment_ViewBinding(final PromoteMyCampaignFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not the
    // expected type; the quoted text names the field in that error.
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.promote_budget_status_value, "field 'mStatusTextView'", TextView.class);
    target.budgetRemainingTextView = Utils.findRequiredViewAsType(source, R.id.promote_budget_remaining, "field 'budgetRemainingTextView'", TextView.class);
    target.mMaxPerDayEditText = Utils.findRequiredViewAsType(source, R.id.promote_budget_max_per_day_value, "field 'mMaxPerDayEditText'", EditText.class);
    target.mPayPerClickEditText = Utils.findRequiredViewAsType(source, R.id.promote_budget_pay_per_click_value, "field 'mPayPerClickEditText'", EditText.class);
    // This view backs both a field and a click handler, so it is found once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.promote_budget_campaign_action, "field 'mStartCampaignTextView' and method 'onCampaignActionClicked'");
    target.mStartCampaignTextView = Utils.castView(view, R.id.promote_budget_campaign_action, "field 'mStartCampaignTextView'", TextView.class);
    campaignActionView = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread
    // re-enables them after this one, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignActionClicked();
      }
    });
    target.mActionContainer = Utils.findRequiredViewAsType(source, R.id.promote_budget_action_container, "field 'mActionContainer'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", MelneviaProgress.class);
    // The resume button calls the same onCampaignActionClicked as the start button.
    view = Utils.findRequiredView(source, R.id.promote_budget_resume_campaign, "field 'mResumeTextView' and method 'onCampaignActionClicked'");
    target.mResumeTextView = Utils.castView(view, R.id.promote_budget_resume_campaign, "field 'mResumeTextView'", TextView.class);
    resumeCampaignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignActionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_budget_stop_campaign, "field 'mStopTextView' and method 'onStopCampaignClicked'");
    target.mStopTextView = Utils.castView(view, R.id.promote_budget_stop_campaign, "field 'mStopTextView'", TextView.class);
    stopCampaignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopCampaignClicked();
      }
    });
    target.mResetsAtText = Utils.findRequiredViewAsType(source, R.id.promote_budget_resets_at_text, "field 'mResetsAtText'", TextView.class);
    // The leaderboard, edit and info views have no field in the fragment; only their click
    // handlers are bound.
    view = Utils.findRequiredView(source, R.id.promote_budget_view_leaderboard, "method 'onViewLeaderBoard'");
    viewLeaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLeaderBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_budget_edit_campaign, "method 'onEditCampaignClicked'");
    editCampaignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCampaignClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_budget_info_button, "method 'onInfoButtonClicked'");
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoButtonClicked();
      }
    });

    // Colours are resolved once from the layout's context into plain ints.
    Context context = source.getContext();
    target.mGreenyBlueColor = ContextCompat.getColor(context, R.color.greeny_blue);
    target.mSilverColor = ContextCompat.getColor(context, R.color.silver);
  }

  /**
   * Clears the fragment's fields before detaching listeners, and throws if the bindings were
   * already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PromoteMyCampaignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusTextView = null;
    target.budgetRemainingTextView = null;
    target.mMaxPerDayEditText = null;
    target.mPayPerClickEditText = null;
    target.mStartCampaignTextView = null;
    target.mActionContainer = null;
    target.mProgress = null;
    target.mResumeTextView = null;
    target.mStopTextView = null;
    target.mResetsAtText = null;

    // Removing each listener drops the view's reference back to the fragment.
    campaignActionView.setOnClickListener(null);
    campaignActionView = null;
    resumeCampaignView.setOnClickListener(null);
    resumeCampaignView = null;
    stopCampaignView.setOnClickListener(null);
    stopCampaignView = null;
    viewLeaderboardView.setOnClickListener(null);
    viewLeaderboardView = null;
    editCampaignView.setOnClickListener(null);
    editCampaignView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
