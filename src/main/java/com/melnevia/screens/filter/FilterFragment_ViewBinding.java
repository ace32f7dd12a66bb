/*
 * Connects FilterFragment's fields to views in the inflated layout and routes their clicks and
 * check changes to fragment methods. The constructor does every lookup and listener hookup, and
 * unbind reverses them. The seven section headers are stored both in their own fields and together
 * in mHeaders, and all seven share one onHeaderClicked handler that receives the tapped view. The
 * relationship and availability checkboxes share onRelationshipChecked and onAvailabilityChecked,
 * which get only the new checked state and not which box changed. The fragment's age, minute and
 * gap limits are read from integer resources at the end of the constructor.
 */
package com.melnevia.screens.filter;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.melnevia.R;
import com.melnevia.view.ExpandableHeaderView;
import com.melnevia.view.MultiSelectionView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and a second unbind detects the
   * cleared binding through it.
   */
  private FilterFragment target;

  /**
   * Header, checkbox and button views are kept here only so unbind can detach the listeners set on
   * them; the fragment's own fields are cleared separately.
   */
  private View ageRangeHeaderView;

  private View sortByHeaderView;

  private View ethnicityHeaderView;

  private View relationshipHeaderView;

  private View languageHeaderView;

  private View availabilityHeaderView;

  private View minutesHeaderView;

  /**
   * Checkboxes are held as plain View because only a handler method, not a single field, is tied
   * to each one here, so they are cast back to CompoundButton whenever their listener is set or
   * cleared.
   */
  private View relationshipSlowView;

  private View relationshipNormalView;

  private View relationshipDiveView;

  private View phoneCheckBoxView;

  private View videoCheckBoxView;

  private View closeView;

  private View applyView;

  private View clearView;

  /**
   * source must be the root containing every id below. The required lookups throw when an id is
   * missing or has the wrong type, and the quoted text names the field or method that needed it,
   * so a layout change that drops an id fails here rather than later with a null.
   */
  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // The shared view variable is reused for each view that also gets a listener: look up, cast
    // into the fragment field, remember for unbind, then attach the handler.
    view = Utils.findRequiredView(source, R.id.filter_header_age_range, "field 'mAgeRangeHeader' and method 'onHeaderClicked'");
    target.mAgeRangeHeader = Utils.castView(view, R.id.filter_header_age_range, "field 'mAgeRangeHeader'", ExpandableHeaderView.class);
    ageRangeHeaderView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one, so a quick double tap on a header toggles it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked header itself, so one handler can tell which of the seven sections
        // was tapped.
        target.onHeaderClicked(v);
      }
    });
    // Views with no handler are fetched with a type check and stored directly; nothing in this
    // class keeps a second reference to them.
    target.mAgeRangeLayout = Utils.findRequiredViewAsType(source, R.id.filter_expandable_age_range, "field 'mAgeRangeLayout'", ExpandableLayout.class);
    target.mAgeRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.filter_range_age_seek_bar, "field 'mAgeRangeSeekBar'", CrystalRangeSeekbar.class);
    target.mAgeMinText = Utils.findRequiredViewAsType(source, R.id.filter_age_range_min, "field 'mAgeMinText'", TextView.class);
    target.mAgeMaxText = Utils.findRequiredViewAsType(source, R.id.filter_age_range_max, "field 'mAgeMaxText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_header_sort_by, "field 'mSortByHeader' and method 'onHeaderClicked'");
    target.mSortByHeader = Utils.castView(view, R.id.filter_header_sort_by, "field 'mSortByHeader'", ExpandableHeaderView.class);
    sortByHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    target.mSortByLayout = Utils.findRequiredViewAsType(source, R.id.filter_expandable_sort_by, "field 'mSortByLayout'", ExpandableLayout.class);
    target.mSortBy = Utils.findRequiredViewAsType(source, R.id.filter_sort_by_radiogroup, "field 'mSortBy'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.filter_header_ethnicity, "field 'mEthnicityHeader' and method 'onHeaderClicked'");
    target.mEthnicityHeader = Utils.castView(view, R.id.filter_header_ethnicity, "field 'mEthnicityHeader'", ExpandableHeaderView.class);
    ethnicityHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    target.mEthnicityLayout = Utils.findRequiredViewAsType(source, R.id.filter_expandable_ethnicity, "field 'mEthnicityLayout'", ExpandableLayout.class);
    target.mMultiSelectionEthnicity = Utils.findRequiredViewAsType(source, R.id.filter_ethnicity, "field 'mMultiSelectionEthnicity'", MultiSelectionView.class);
    view = Utils.findRequiredView(source, R.id.filter_header_relationship, "field 'mRelationshipHeader' and method 'onHeaderClicked'");
    target.mRelationshipHeader = Utils.castView(view, R.id.filter_header_relationship, "field 'mRelationshipHeader'", ExpandableHeaderView.class);
    relationshipHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    // The relationship section's checkboxes are not bound to single fields; they are filled into a
    // list further down and wired to a handler below.
    target.mRelationshipLayout = Utils.findRequiredViewAsType(source, R.id.filter_expandable_relationship, "field 'mRelationshipLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_header_language, "field 'mLanguageHeader' and method 'onHeaderClicked'");
    target.mLanguageHeader = Utils.castView(view, R.id.filter_header_language, "field 'mLanguageHeader'", ExpandableHeaderView.class);
    languageHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    target.mLanguageLayout = Utils.findRequiredViewAsType(source, R.id.filter_expandable_language, "field 'mLanguageLayout'", ExpandableLayout.class);
    target.mMultiSelectionLanguage = Utils.findRequiredViewAsType(source, R.id.filter_language, "field 'mMultiSelectionLanguage'", MultiSelectionView.class);
    view = Utils.findRequiredView(source, R.id.filter_header_availability, "field 'mAvailabilityHeader' and method 'onHeaderClicked'");
    target.mAvailabilityHeader = Utils.castView(view, R.id.filter_header_availability, "field 'mAvailabilityHeader'", ExpandableHeaderView.class);
    availabilityHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    target.mAvailabilityLayout = Utils.findRequiredViewAsType(source, R.id.filter_expandable_availability, "field 'mAvailabilityLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_header_minutes, "field 'mMinutesHeader' and method 'onHeaderClicked'");
    target.mMinutesHeader = Utils.castView(view, R.id.filter_header_minutes, "field 'mMinutesHeader'", ExpandableHeaderView.class);
    minutesHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    target.mMinutesLayout = Utils.findRequiredViewAsType(source, R.id.filter_expandable_minutes, "field 'mMinutesLayout'", ExpandableLayout.class);
    // The phone and video seek bars and their labels share the minutes section, which has one
    // header and one expandable layout.
    target.mPhoneRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.filter_range_phone_seek_bar, "field 'mPhoneRangeSeekBar'", CrystalRangeSeekbar.class);
    target.mPhoneMinText = Utils.findRequiredViewAsType(source, R.id.filter_phone_min, "field 'mPhoneMinText'", TextView.class);
    target.mPhoneMaxText = Utils.findRequiredViewAsType(source, R.id.filter_phone_max, "field 'mPhoneMaxText'", TextView.class);
    target.mVideoRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.filter_range_video_seek_bar, "field 'mVideoRangeSeekBar'", CrystalRangeSeekbar.class);
    target.mVideoMinText = Utils.findRequiredViewAsType(source, R.id.filter_video_min, "field 'mVideoMinText'", TextView.class);
    target.mVideoMaxText = Utils.findRequiredViewAsType(source, R.id.filter_video_max, "field 'mVideoMaxText'", TextView.class);
    // Each relationship checkbox is stored here only to unhook it later; the fragment reaches the
    // boxes through the mRelationshipCheckBoxes list.
    view = Utils.findRequiredView(source, R.id.filter_relationship_slow_checkbox, "method 'onRelationshipChecked'");
    relationshipSlowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new state reaches the fragment, so to learn the full selection the handler must
        // read all three boxes, for example through the list.
        target.onRelationshipChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_relationship_normal_checkbox, "method 'onRelationshipChecked'");
    relationshipNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRelationshipChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_relationship_dive_checkbox, "method 'onRelationshipChecked'");
    relationshipDiveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRelationshipChecked(isChecked);
      }
    });
    // Phone and video checkboxes follow the same pattern and both report through
    // onAvailabilityChecked with only the checked state.
    view = Utils.findRequiredView(source, R.id.filter_phone_checkbox, "method 'onAvailabilityChecked'");
    phoneCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAvailabilityChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_video_checkbox, "method 'onAvailabilityChecked'");
    videoCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAvailabilityChecked(isChecked);
      }
    });
    // The close button takes no argument, unlike the apply and clear buttons below.
    view = Utils.findRequiredView(source, R.id.filter_close, "method 'onFilterClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClose();
      }
    });
    // Apply and clear share onFilterControls and pass the clicked view, so the fragment must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.filter_apply_btn, "method 'onFilterControls'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterControls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_clear_btn, "method 'onFilterControls'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterControls(v);
      }
    });
    // Collects the same seven headers, in the order age, sort, ethnicity, relationship, language,
    // availability, minutes. Because the required lookups throw rather than return null, the list
    // ends up with all seven.
    target.mHeaders = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.filter_header_age_range, "field 'mHeaders'", ExpandableHeaderView.class),Utils.findRequiredViewAsType(source, R.id.filter_header_sort_by, "field 'mHeaders'", ExpandableHeaderView.class),Utils.findRequiredViewAsType(source, R.id.filter_header_ethnicity, "field 'mHeaders'", ExpandableHeaderView.class),Utils.findRequiredViewAsType(source, R.id.filter_header_relationship, "field 'mHeaders'", ExpandableHeaderView.class),Utils.findRequiredViewAsType(source, R.id.filter_header_language, "field 'mHeaders'", ExpandableHeaderView.class),Utils.findRequiredViewAsType(source, R.id.filter_header_availability, "field 'mHeaders'", ExpandableHeaderView.class),Utils.findRequiredViewAsType(source, R.id.filter_header_minutes, "field 'mHeaders'", ExpandableHeaderView.class));
    // The box order here is slow, normal, dive, the same order as the parameters of the
    // presenter's setRelationshipApproaches.
    target.mRelationshipCheckBoxes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.filter_relationship_slow_checkbox, "field 'mRelationshipCheckBoxes'", CheckBox.class),Utils.findRequiredViewAsType(source, R.id.filter_relationship_normal_checkbox, "field 'mRelationshipCheckBoxes'", CheckBox.class),Utils.findRequiredViewAsType(source, R.id.filter_relationship_dive_checkbox, "field 'mRelationshipCheckBoxes'", CheckBox.class));
    // Availability boxes are listed phone then video, matching the order of the presenter's
    // setAvailabilities parameters.
    target.mAvailabilityCheckBoxes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.filter_phone_checkbox, "field 'mAvailabilityCheckBoxes'", CheckBox.class),Utils.findRequiredViewAsType(source, R.id.filter_video_checkbox, "field 'mAvailabilityCheckBoxes'", CheckBox.class));

    // Resources come from the layout's own context, so the limits follow the current configuration
    // when bound.
    Resources res = source.getContext().getResources();

    // These limits are read once per bind. The presenter holds its own fallback ranges, used only
    // when reset data has values at or below zero.
    target.mSeekBarGap = res.getInteger(R.integer.filter_seekbar_gap);
    target.mMinAge = res.getInteger(R.integer.filter_min_age);
    target.mMaxAge = res.getInteger(R.integer.filter_max_age);
    target.mMinMinutes = res.getInteger(R.integer.filter_phone_video_min);
    target.mMaxMinutes = res.getInteger(R.integer.filter_phone_video_max);
  }

  /**
   * Must be called once per binding, after which the fragment must not use any bound field.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so a failure while
    // clearing still leaves the binding marked as used.
    this.target = null;

    // Nulling every bound field, including the three lists, stops the fragment from holding the
    // old view hierarchy after its view is gone.
    target.mAgeRangeHeader = null;
    target.mAgeRangeLayout = null;
    target.mAgeRangeSeekBar = null;
    target.mAgeMinText = null;
    target.mAgeMaxText = null;
    target.mSortByHeader = null;
    target.mSortByLayout = null;
    target.mSortBy = null;
    target.mEthnicityHeader = null;
    target.mEthnicityLayout = null;
    target.mMultiSelectionEthnicity = null;
    target.mRelationshipHeader = null;
    target.mRelationshipLayout = null;
    target.mLanguageHeader = null;
    target.mLanguageLayout = null;
    target.mMultiSelectionLanguage = null;
    target.mAvailabilityHeader = null;
    target.mAvailabilityLayout = null;
    target.mMinutesHeader = null;
    target.mMinutesLayout = null;
    target.mPhoneRangeSeekBar = null;
    target.mPhoneMinText = null;
    target.mPhoneMaxText = null;
    target.mVideoRangeSeekBar = null;
    target.mVideoMinText = null;
    target.mVideoMaxText = null;
    target.mHeaders = null;
    target.mRelationshipCheckBoxes = null;
    target.mAvailabilityCheckBoxes = null;

    // Each listener captured the fragment, so removing them breaks the path from surviving views
    // back to the fragment; each stored view is then dropped.
    ageRangeHeaderView.setOnClickListener(null);
    ageRangeHeaderView = null;
    sortByHeaderView.setOnClickListener(null);
    sortByHeaderView = null;
    ethnicityHeaderView.setOnClickListener(null);
    ethnicityHeaderView = null;
    relationshipHeaderView.setOnClickListener(null);
    relationshipHeaderView = null;
    languageHeaderView.setOnClickListener(null);
    languageHeaderView = null;
    availabilityHeaderView.setOnClickListener(null);
    availabilityHeaderView = null;
    minutesHeaderView.setOnClickListener(null);
    minutesHeaderView = null;
    ((CompoundButton) relationshipSlowView).setOnCheckedChangeListener(null);
    relationshipSlowView = null;
    ((CompoundButton) relationshipNormalView).setOnCheckedChangeListener(null);
    relationshipNormalView = null;
    ((CompoundButton) relationshipDiveView).setOnCheckedChangeListener(null);
    relationshipDiveView = null;
    ((CompoundButton) phoneCheckBoxView).setOnCheckedChangeListener(null);
    phoneCheckBoxView = null;
    ((CompoundButton) videoCheckBoxView).setOnCheckedChangeListener(null);
    videoCheckBoxView = null;
    // The close, apply and clear buttons are unhooked last, the same way as the headers.
    closeView.setOnClickListener(null);
    closeView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
