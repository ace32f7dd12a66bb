/*
 * Edits search filters through a presenter: when the view is created it asks the presenter to load
 * the saved filters, which come back through the show* methods, and then wires every section's
 * listeners. Seven sections each pair an ExpandableHeaderView with an ExpandableLayout, and
 * expanding one section toggles every other expanded header. Widget changes only update on-screen
 * labels and header counters. Nothing reaches the presenter until Apply, when applyFilters copies
 * each widget's value into the presenter's setters and then presenter.applyFilters runs.
 * onFiltersApplied closes the activity and posts a sticky search-cleared event, and Clear asks the
 * presenter to reset.
 */
package com.melnevia.screens.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.common.collect.FluentIterable;
import com.melnevia.R;
import com.melnevia.event.SearchEvent;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;
import com.melnevia.network.api_model.search.lookup.SortOrder;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.view.ExpandableHeaderView;
import com.melnevia.view.MultiSelectionView;

import java.util.List;
import java.util.Set;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

public class FilterFragment extends ButterKnifeFragment implements ExpandableHeaderView.OnExpandListener,
        FilterContract.View {

    @BindView(R.id.filter_age_range_min)
    TextView mAgeMinText;
    @BindView(R.id.filter_age_range_max)
    TextView mAgeMaxText;
    @BindView(R.id.filter_ethnicity)
    MultiSelectionView mMultiSelectionEthnicity;
    @BindView(R.id.filter_sort_by_radiogroup)
    RadioGroup mSortBy;
    @BindView(R.id.filter_header_age_range)
    ExpandableHeaderView mAgeRangeHeader;
    @BindView(R.id.filter_header_sort_by)
    ExpandableHeaderView mSortByHeader;
    @BindView(R.id.filter_header_ethnicity)
    ExpandableHeaderView mEthnicityHeader;
    @BindView(R.id.filter_phone_min)
    TextView mPhoneMinText;
    @BindView(R.id.filter_phone_max)
    TextView mPhoneMaxText;
    @BindView(R.id.filter_video_min)
    TextView mVideoMinText;
    @BindView(R.id.filter_video_max)
    TextView mVideoMaxText;
    /**
     * Order follows the id list: index 0 is slow, 1 is normal and 2 is dive. applyFilters and
     * showRelationshipApproaches both rely on these positions.
     */
    @BindViews({R.id.filter_relationship_slow_checkbox, R.id.filter_relationship_normal_checkbox, R.id.filter_relationship_dive_checkbox})
    List<CheckBox> mRelationshipCheckBoxes;
    @BindView(R.id.filter_header_relationship)
    ExpandableHeaderView mRelationshipHeader;
    @BindView(R.id.filter_range_age_seek_bar)
    CrystalRangeSeekbar mAgeRangeSeekBar;
    @BindView(R.id.filter_range_phone_seek_bar)
    CrystalRangeSeekbar mPhoneRangeSeekBar;
    @BindView(R.id.filter_range_video_seek_bar)
    CrystalRangeSeekbar mVideoRangeSeekBar;
    @BindView(R.id.filter_language)
    MultiSelectionView mMultiSelectionLanguage;
    @BindView(R.id.filter_header_language)
    ExpandableHeaderView mLanguageHeader;
    @BindView(R.id.filter_header_availability)
    ExpandableHeaderView mAvailabilityHeader;
    @BindView(R.id.filter_header_minutes)
    ExpandableHeaderView mMinutesHeader;
    @BindView(R.id.filter_expandable_age_range)
    ExpandableLayout mAgeRangeLayout;
    @BindView(R.id.filter_expandable_relationship)
    ExpandableLayout mRelationshipLayout;
    @BindView(R.id.filter_expandable_sort_by)
    ExpandableLayout mSortByLayout;
    @BindView(R.id.filter_expandable_minutes)
    ExpandableLayout mMinutesLayout;
    @BindView(R.id.filter_expandable_language)
    ExpandableLayout mLanguageLayout;
    @BindView(R.id.filter_expandable_ethnicity)
    ExpandableLayout mEthnicityLayout;
    @BindView(R.id.filter_expandable_availability)
    ExpandableLayout mAvailabilityLayout;
    /**
     * Every section header. collapseOtherHeaders scans this list, so a header left out of it would
     * stay open when another section expands.
     */
    @BindViews({R.id.filter_header_age_range, R.id.filter_header_sort_by, R.id.filter_header_ethnicity, R.id.filter_header_relationship,
            R.id.filter_header_language, R.id.filter_header_availability, R.id.filter_header_minutes})
    List<ExpandableHeaderView> mHeaders;
    /**
     * Index 0 is phone and 1 is video, matching the order that applyFilters and showAvailability
     * read them in.
     */
    @BindViews({R.id.filter_phone_checkbox, R.id.filter_video_checkbox})
    List<CheckBox> mAvailabilityCheckBoxes;
    /**
     * Bound from integer resources and used by the show*Range methods as the seek bars' gap and
     * bounds. Both minute bars share mMinMinutes and mMaxMinutes.
     */
    @BindInt(R.integer.filter_seekbar_gap)
    int mSeekBarGap;
    @BindInt(R.integer.filter_min_age)
    int mMinAge;
    @BindInt(R.integer.filter_max_age)
    int mMaxAge;
    @BindInt(R.integer.filter_phone_video_min)
    int mMinMinutes;
    @BindInt(R.integer.filter_phone_video_max)
    int mMaxMinutes;
    /**
     * Set in onCreate and null before then.
     */
    private FilterContract.Presenter presenter;

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_filter;
    }

    /**
     * Copies each widget's current value into the presenter, with one setter per section.
     * onFilterControls calls this before presenter.applyFilters, so the presenter holds what is on
     * screen. The seek bars report Number values that are turned to int with intValue, so a
     * fractional 27.6 becomes 27.
     */
    private void applyFilters() {
        presenter.setAgeRange(mAgeRangeSeekBar.getSelectedMinValue().intValue(), mAgeRangeSeekBar.getSelectedMaxValue().intValue());
        presenter.setSortBy(getSortOption());
        presenter.setEthnicities(mMultiSelectionEthnicity.getSelected());

        // These positions follow the @BindViews order, so the three booleans go out as slow,
        // normal, dive.
        CheckBox slowRelationship = mRelationshipCheckBoxes.get(0);
        CheckBox normalRelationship = mRelationshipCheckBoxes.get(1);
        CheckBox divingRelationship = mRelationshipCheckBoxes.get(2);
        presenter.setRelationshipApproaches(slowRelationship.isChecked(), normalRelationship.isChecked(), divingRelationship.isChecked());
        presenter.setLanguages(mMultiSelectionLanguage.getSelected());
        CheckBox phone = mAvailabilityCheckBoxes.get(0);
        CheckBox video = mAvailabilityCheckBoxes.get(1);
        presenter.setAvailabilities(phone.isChecked(), video.isChecked());
        presenter.setMinutesRanges(mPhoneRangeSeekBar.getSelectedMinValue().intValue(), mPhoneRangeSeekBar.getSelectedMaxValue().intValue(), mVideoRangeSeekBar.getSelectedMinValue().intValue(), mVideoRangeSeekBar
                .getSelectedMaxValue().intValue());
    }

    /**
     * Toggles every header except the given one that reports itself expanded. The matches are
     * copied with toList before any toggle, so state changes caused by toggling cannot alter the
     * set being walked. Headers match by view id. Example: with age range open, expanding language
     * toggles only age range.
     */
    private void collapseOtherHeaders(ExpandableHeaderView header) {
        for (ExpandableHeaderView h : FluentIterable.from(mHeaders)
                .filter(h -> h.getId() != header.getId() && h.isExpanded())
                .toList()) {
            h.toggle();
        }
    }


    /**
     * Falls back to MELNEVIA_FORMULA when the formula button or no button is checked. Keep this in
     * step with showSortBy, which maps the other way.
     */
    private SortOrder getSortOption() {
        SortOrder option = SortOrder.MELNEVIA_FORMULA;
        switch (mSortBy.getCheckedRadioButtonId()) {
            case R.id.filter_sort_by_newest:
                option = SortOrder.NEWEST_FIRST;
                break;
            case R.id.filter_sort_by_birds:
                option = SortOrder.BIRDS_OF_A_FEATHER;
                break;
            case R.id.filter_sort_by_attract:
                option = SortOrder.OPPOSITES_ATTRACT;
                break;
        }
        return option;
    }

    /**
     * One of seven collapse listeners; each hands its flag straight to its own section layout's
     * collapse method, while onExpand is the matching path for opening.
     */
    private void setAgeRangeExpanded(boolean expanded) {
        mAgeRangeLayout.collapse(expanded);
    }

    private void setAgeRangeText(Number min, Number max) {
        mAgeMinText.setText(String.valueOf(min));
        mAgeMaxText.setText(String.valueOf(max));
    }

    private void setAvailabilityExpanded(boolean expanded) {
        mAvailabilityLayout.collapse(expanded);
    }

    private void setEthnicityExpanded(boolean expanded) {
        mEthnicityLayout.collapse(expanded);
    }

    private void setLanguageExpanded(boolean expanded) {
        mLanguageLayout.collapse(expanded);
    }

    private void setMinutesExpanded(boolean expanded) {
        mMinutesLayout.collapse(expanded);
    }

    private void setPhoneRangeText(Number min, Number max) {
        mPhoneMinText.setText(String.valueOf(min));
        mPhoneMaxText.setText(String.valueOf(max));
    }

    private void setRelationshipExpanded(boolean expanded) {
        mRelationshipLayout.collapse(expanded);
    }

    private void setSortByExpanded(boolean expanded) {
        mSortByLayout.collapse(expanded);
    }

    /**
     * Links the age header to its layout and the seek bar to its two labels, so dragging the
     * thumbs to 25 and 40 writes "25" and "40" into the min and max texts.
     */
    private void setupAgeRange() {
        mAgeRangeHeader.setOnCollapseListener(this::setAgeRangeExpanded);
        mAgeRangeHeader.setOnExpandListener(this);
        mAgeRangeSeekBar.setOnRangeSeekbarChangeListener((min, max) -> setAgeRangeText(min, max));
    }

    private void setupAvailability() {
        mAvailabilityHeader.setOnCollapseListener(this::setAvailabilityExpanded);
        mAvailabilityHeader.setOnExpandListener(this);
    }

    /**
     * Fills the list from Ethnicity.toChoices and refreshes the header counter after each
     * selection change.
     */
    private void setupEthnicity() {
        mMultiSelectionEthnicity.setItems(Ethnicity.toChoices());
        mMultiSelectionEthnicity.setOnSelectionChangedListener(
                this::updateEthnicityCount
        );
        mEthnicityHeader.setOnCollapseListener(this::setEthnicityExpanded);
        mEthnicityHeader.setOnExpandListener(this);
    }

    /**
     * The counter is the size of the selected set, so picking three ethnicities shows 3.
     */
    private void updateEthnicityCount() {
        int selected = mMultiSelectionEthnicity.getSelected().size();
        mEthnicityHeader.setCounter(selected);
    }

    private void setupLanguage() {
        mMultiSelectionLanguage.setItems(Language.toChoices());
        mMultiSelectionLanguage.setOnSelectionChangedListener(() -> updateLanguageCount());
        mLanguageHeader.setOnCollapseListener(this::setLanguageExpanded);
        mLanguageHeader.setOnExpandListener(this);
    }

    private void updateLanguageCount() {
        int selected = mMultiSelectionLanguage.getSelected().size();
        mLanguageHeader.setCounter(selected);
    }

    /**
     * Each step wires one section and reads no other section's state, so the order among them does
     * not matter.
     */
    private void setupAll() {
        setupAgeRange();
        setupSortBy();
        setupEthnicity();
        setupRelationship();
        setupLanguage();
        setupAvailability();
        setupMinutes();
    }

    /**
     * One header covers both minute bars, and each bar feeds its own pair of labels.
     */
    private void setupMinutes() {
        mMinutesHeader.setOnCollapseListener(this::setMinutesExpanded);
        mMinutesHeader.setOnExpandListener(this);
        mPhoneRangeSeekBar.setOnRangeSeekbarChangeListener((min, max) -> setPhoneRangeText(min, max));
        mVideoRangeSeekBar.setOnRangeSeekbarChangeListener((min, max) -> setVideoRangeText(min, max));

    }

    private void setupRelationship() {
        mRelationshipHeader.setOnCollapseListener(this::setRelationshipExpanded);
        mRelationshipHeader.setOnExpandListener(this);
    }

    private void setupSortBy() {
        mSortByHeader.setOnCollapseListener(this::setSortByExpanded);
        mSortByHeader.setOnExpandListener(this);
    }

    private void setVideoRangeText(Number min, Number max) {
        mVideoMinText.setText(String.valueOf(min));
        mVideoMaxText.setText(String.valueOf(max));
    }

    /**
     * The counter takes the given selected value as is instead of recounting the boxes.
     */
    @Override
    public void showAvailability(boolean showPhone, boolean showVideo, int selected) {
        mAvailabilityCheckBoxes.get(0).setChecked(showPhone);
        mAvailabilityCheckBoxes.get(1).setChecked(showVideo);
        mAvailabilityHeader.setCounter(selected);
    }

    /**
     * Built the same way as showAgeRange, but with the shared minutes bounds.
     */
    @Override
    public void showVideoMinutesRange(int rangeMin, int rangeMax) {
        mVideoRangeSeekBar
                .setGap(mSeekBarGap)
                .setMinValue(mMinMinutes)
                .setMaxValue(mMaxMinutes)
                .setMinStartValue(rangeMin)
                .setMaxStartValue(rangeMax)
                .apply();
    }

    /**
     * The counter uses the incoming set's size. An empty set also triggers clearSelection after
     * setSelected.
     */
    @Override
    public void showEthnicities(Set<Integer> ethnicities) {
        mMultiSelectionEthnicity.setSelected(ethnicities);
        mEthnicityHeader.setCounter(ethnicities.size());
        if (ethnicities.isEmpty()) mMultiSelectionEthnicity.clearSelection();
    }

    /**
     * Set entries are checkbox positions: {0, 2} checks slow and dive and leaves normal off. The
     * counter is the set's size, so it counts every entry, including any that match no box.
     */
    @Override
    public void showRelationshipApproaches(Set<Integer> relationshipTypes) {
        for (int i = 0; i < mRelationshipCheckBoxes.size(); i++) {
            mRelationshipCheckBoxes.get(i).setChecked(relationshipTypes.contains(i));
        }
        mRelationshipHeader.setCounter(relationshipTypes.size());
    }

    /**
     * A sticky post stays in EventBus, so a subscriber that registers after this activity has
     * closed still receives the event.
     */
    @Override
    public void onFiltersApplied() {
        getActivity().finish();
        EventBus.getDefault().postSticky(new SearchEvent.SearchClearedEvent());
    }

    @Override
    public void showNetworkError() {
        showNoInternetDialog();
    }

    @Override
    public void showLanguages(Set<Integer> languages) {
        mMultiSelectionLanguage.setSelected(languages);
        mLanguageHeader.setCounter(languages.size());
        if (languages.isEmpty()) mMultiSelectionLanguage.clearSelection();
    }

    @Override
    public void showAgeRange(int rangeMin, int rangeMax) {
        mAgeRangeSeekBar
                .setGap(mSeekBarGap)
                .setMinValue(mMinAge)
                .setMaxValue(mMaxAge)
                .setMinStartValue(rangeMin)
                .setMaxStartValue(rangeMax)
                .apply();
    }

    @Override
    public void showPhoneMinutesRange(int rangeMin, int rangeMax) {
        mPhoneRangeSeekBar
                .setGap(mSeekBarGap)
                .setMinValue(mMinMinutes)
                .setMaxValue(mMaxMinutes)
                .setMinStartValue(rangeMin)
                .setMaxStartValue(rangeMax)
                .apply();
    }

    /**
     * One handler serves both boxes, so it rescans them all instead of relying on isChecked.
     */
    @OnCheckedChanged({R.id.filter_phone_checkbox, R.id.filter_video_checkbox})
    void onAvailabilityChecked(boolean isChecked) {
        List<CheckBox> selected = FluentIterable.from(mAvailabilityCheckBoxes)
                .filter(CheckBox::isChecked)
                .toList();
        mAvailabilityHeader.setCounter(selected.size() + 1);
    }

    /**
     * The presenter is created here so it already exists when onViewCreated calls
     * loadFilters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FilterPresenter(this);
    }

    @OnClick(R.id.filter_close)
    void onFilterClose() {
        getActivity().onBackPressed();
    }

    /**
     * Apply pushes the widget state first and only then asks the presenter to apply. Clear goes
     * straight to resetFilters.
     */
    @OnClick({R.id.filter_apply_btn, R.id.filter_clear_btn})
    void onFilterControls(View view) {
        switch (view.getId()) {
            case R.id.filter_apply_btn:
                applyFilters();
                presenter.applyFilters();
                break;
            case R.id.filter_clear_btn:
                presenter.resetFilters();
                break;
        }
    }

    /**
     * Only the header is toggled here; the layouts move through the listeners each header received
     * in setupAll.
     */
    @OnClick({R.id.filter_header_age_range, R.id.filter_header_sort_by, R.id.filter_header_relationship, R.id.filter_header_language, R
            .id.filter_header_availability, R.id.filter_header_ethnicity, R.id.filter_header_minutes})
    void onHeaderClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_header_age_range:
                mAgeRangeHeader.toggle();
                break;
            case R.id.filter_header_sort_by:
                mSortByHeader.toggle();
                break;
            case R.id.filter_header_relationship:
                mRelationshipHeader.toggle();
                break;
            case R.id.filter_header_language:
                mLanguageHeader.toggle();
                break;
            case R.id.filter_header_availability:
                mAvailabilityHeader.toggle();
                break;
            case R.id.filter_header_ethnicity:
                mEthnicityHeader.toggle();
                break;
            case R.id.filter_header_minutes:
                mMinutesHeader.toggle();
                break;
        }
    }

    /**
     * One handler serves all three boxes, so it rescans them, and the counter is the number
     * checked, from 0 to 3.
     */
    @OnCheckedChanged({R.id.filter_relationship_slow_checkbox, R.id.filter_relationship_normal_checkbox, R.id.filter_relationship_dive_checkbox})
    void onRelationshipChecked(boolean isChecked) {
        List<CheckBox> selected = FluentIterable.from(mRelationshipCheckBoxes)
                .filter(CheckBox::isChecked)
                .toList();
        mRelationshipHeader.setCounter(selected.size());


    }

    /**
     * loadFilters runs before setupAll, so any show* call it makes at once happens before the seek
     * bar, selection and header listeners exist. A range set that way does not update its text
     * labels through them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        presenter.loadFilters();
        setupAll();
        // Runs after setupAll so the age header's expand listener is already registered when it
        // opens.
        mAgeRangeHeader.toggle(); //expand age range at first
    }

    @Override
    public void showSortBy(SortOrder searchFormula) {
        switch (searchFormula) {
            case MELNEVIA_FORMULA:
                mSortBy.check(R.id.filter_sort_by_formula);
                break;
            case NEWEST_FIRST:
                mSortBy.check(R.id.filter_sort_by_newest);
                break;
            case BIRDS_OF_A_FEATHER:
                mSortBy.check(R.id.filter_sort_by_birds);
                break;
            case OPPOSITES_ATTRACT:
                mSortBy.check(R.id.filter_sort_by_attract);
                break;
        }
    }

    @Override
    public void onExpand(ExpandableHeaderView which, boolean isExpanded) {
        collapseOtherHeaders(which);
        switch (which.getId()) {
            case R.id.filter_header_availability:
                mAvailabilityLayout.expand(isExpanded);
                break;
            case R.id.filter_header_ethnicity:
                mEthnicityLayout.expand(isExpanded);
                break;
            case R.id.filter_header_age_range:
                mAgeRangeLayout.expand(isExpanded);
                break;
            case R.id.filter_header_language:
                mLanguageLayout.expand(isExpanded);
                break;
            case R.id.filter_header_minutes:
                mMinutesLayout.expand(isExpanded);
                break;
            case R.id.filter_header_relationship:
                mRelationshipLayout.expand(isExpanded);
                break;
            case R.id.filter_header_sort_by:
                mSortByLayout.expand(isExpanded);
                break;
        }
    }
}
