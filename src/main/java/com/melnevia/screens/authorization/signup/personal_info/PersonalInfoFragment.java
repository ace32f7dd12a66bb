/*
 * Lets the user fill in the personal-info step of sign-up: their own gender, the gender they seek,
 * languages, ethnicities and birthday, each chosen in a dialog anchored under its row. Every
 * choice is written to the presenter created in onCreate, which keeps the draft and tells the
 * fragment through setNextEnabled whether Next may be pressed; labels are then read back from the
 * presenter. Next calls submit, and the presenter answers with setActive, showError or
 * onSignUpSuccess, the last moving the activity on to the connect-phone step. The presenter
 * outlives each view, so onViewCreated rebuilds every label from it, and onDestroyView clears
 * pending work.
 */
package com.melnevia.screens.authorization.signup.personal_info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.dialog.DatePickerDialog2;
import com.melnevia.dialog.MultiSelectionDialogFragment;
import com.melnevia.dialog.SingleChoiceDialogFragment;
import com.melnevia.model.Gender;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.ServerUrls;
import com.melnevia.util.UrlOpener;
import com.melnevia.view.MelneviaProgress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PersonalInfoFragment extends ButterKnifeFragment implements PersonalInfoContract.View2 {

    /**
     * Shared by every instance; with Locale.US the month name is always English, giving a
     * two-digit day, the full month name and a four-digit year.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);

    /**
     * Handed to the language and ethnicity dialogs through setSelectedPosition; the fragment
     * itself never trims a selection to these counts.
     */
    private static final int LANGUAGE_LIMIT = 4;
    private static final int ETHNICITY_LIMIT = 3;

    /**
     * Created in onCreate, before any view exists, and kept across view recreation; the click
     * handlers dereference it directly and so rely on onCreate having run.
     */
    private PersonalInfoContract.Presenter presenter;

    @BindView(R.id.progress)
    MelneviaProgress mProgress;
    @BindView(R.id.next)
    TextView mNextButton;
    @BindView(R.id.user_gender)
    View mUserGenderPicker;
    @BindView(R.id.user_gender_value)
    TextView mUserGenderTextView;
    @BindView(R.id.seeking_gender)
    View mSeekingGenderPicker;
    @BindView(R.id.seeking_gender_value)
    TextView mSeekingGenderTextView;
    @BindView(R.id.language)
    View mLanguagePicker;
    @BindView(R.id.language_value)
    TextView mLanguageTextView;
    @BindView(R.id.language_done)
    View mLanguageDoneIndicator;
    @BindView(R.id.ethnicity)
    View mEthnicityPicker;
    @BindView(R.id.ethnicity_value)
    TextView mEthnicityTextView;
    @BindView(R.id.ethnicity_done)
    View mEthnicityDoneIndicator;
    @BindView(R.id.birthday_value)
    TextView mBirthdayTextView;
    /**
     * Extra vertical gap added below a picker row when anchoring the two multi-selection dialogs,
     * on top of the row's bottom edge and the action bar height.
     */
    @BindDimen(R.dimen.multichoice_dialog_top_padding)
    float mMultiChoiceDialogTopPadding;
    @BindString(R.string.personal_info_man)
    String mManText;
    @BindString(R.string.personal_info_woman)
    String mWomanText;

    public static PersonalInfoFragment newInstance() {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        return fragment;
    }

    /**
     * Runs from the single-choice dialog callback; the null checks let it finish after the view is
     * unbound, updating only whichever of label and presenter still exists.
     */
    private void onSeekingGenderSelected(DialogInterface dialog, int which) {
        Gender seekingGender = genderFromIndex(which);

        if (mSeekingGenderTextView != null) {
            mSeekingGenderTextView.setText(genderLabel(seekingGender));
        }

        if (presenter != null) {
            presenter.setSeekingGender(seekingGender);
        }
    }

    /**
     * Same path as the seeking-gender callback, but it writes the user's own gender.
     */
    private void onUserGenderSelected(DialogInterface dialog, int which) {
        Gender gender = genderFromIndex(which);

        if (mUserGenderTextView != null) {
            mUserGenderTextView.setText(genderLabel(gender));
        }

        if (presenter != null) {
            presenter.setUserGender(gender);
        }
    }

    /**
     * Next goes straight to submit; whether the button can be pressed is governed only by
     * setNextEnabled and setActive.
     */
    @OnClick(R.id.next)
    protected void onContinueClicked() {
        presenter.submit();
    }

    /**
     * Maps dialog positions to genders: 0 is MAN and every other index is WOMAN, matching the
     * option order built in both pickers.
     */
    private Gender genderFromIndex(int which) {
        return which == 0 ?
                Gender.MAN :
                Gender.WOMAN;
    }

    /**
     * Any value other than MAN, null included, yields the woman label, so an unset gender shows
     * that text in onViewCreated.
     */
    private String genderLabel(Gender gender) {
        return gender == Gender.MAN ? mManText : mWomanText;
    }

    @OnClick(R.id.seeking_gender)
    protected void pickSeekingGender() {
        int actionBarHeight = getActionBarHeight();
        // The pre-checked row follows the same rule: MAN checks index 0, and anything else, null
        // included, checks index 1.
        int checkedIndex = presenter.getSeekingGender() == Gender.MAN ? 0 : 1;
        List<Pair<Integer, String>> options = new ArrayList<>();
        options.add(new Pair<>(Integer.valueOf(R.id.about_seeking_yourself_man_text), mManText));
        options.add(new Pair<>(Integer.valueOf(R.id.about_seeking_yourself_woman_text), mWomanText));
        // Anchors the dialog at the picker's left edge and just below its bottom edge, shifted
        // down by the action bar height.
        new SingleChoiceDialogFragment().setPosition((int) mSeekingGenderPicker.getX(),
                (int) mSeekingGenderPicker.getY() + mSeekingGenderPicker.getHeight() + actionBarHeight)
                .setOptions(options, (dialog, which) -> onSeekingGenderSelected(dialog, which))
                .setCheckedItem(checkedIndex)
                .show(getFragmentManager(), null);
    }

    /**
     * Mirrors pickSeekingGender, using the user's own gender and its own option ids.
     */
    @OnClick(R.id.user_gender)
    protected void pickUserGender() {
        int actionBarHeight = getActionBarHeight();
        int checkedIndex = presenter.getUserGender() == Gender.MAN ? 0 : 1;
        List<Pair<Integer, String>> options = new ArrayList<>();
        options.add(new Pair<>(Integer.valueOf(R.id.about_iam_yourself_man_text), mManText));
        options.add(new Pair<>(Integer.valueOf(R.id.about_iam_yourself_woman_text), mWomanText));
        new SingleChoiceDialogFragment().setPosition((int) mUserGenderPicker.getX(),
                (int) mUserGenderPicker.getY() + mUserGenderPicker.getHeight() + actionBarHeight)
                .setOptions(options, (dialog, which) -> onUserGenderSelected(dialog, which))
                .setCheckedItem(checkedIndex)
                .show(getFragmentManager(), null);
    }

    /**
     * Opens on the stored birthday, or on today when none is set; selectable dates run from 99
     * years ago up to today, so a future birthday cannot be chosen.
     */
    @OnClick(R.id.birthday)
    protected void pickBirthday() {
        Calendar c = Calendar.getInstance();
        if (presenter.getBirthday() != null) {
            c.setTime(presenter.getBirthday());
        }
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -99);
        DatePickerDialog2 datePickerDialog = new DatePickerDialog2();
        datePickerDialog.setDateListener((view, year, monthOfYear, dayOfMonth) -> onBirthdaySet(view, year, monthOfYear, dayOfMonth));
        datePickerDialog.setDate(c);
        datePickerDialog.setMinDate(minDate);
        datePickerDialog.setMaxDate(maxDate);
        datePickerDialog.show(getFragmentManager(), "datePicker");
    }

    /**
     * Returns early when the fragment is no longer added or its views are unbound, and in that
     * case the presenter is not updated either.
     */
    private void onBirthdaySet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (!isAdded() || mBirthdayTextView == null) {
            return;
        }

        // Starts from the current instant and overwrites only year, month and day, so the stored
        // Date carries the current time of day; monthOfYear is zero-based, as Calendar.MONTH
        // expects.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DATE, dayOfMonth);

        mBirthdayTextView.setText(dateFormat.format(cal.getTime()));

        presenter.setBirthday(cal.getTime());
    }

    @OnClick(R.id.language)
    protected void pickLanguage() {
        // Shows the done indicator and removes the dropdown icon while the dialog is open;
        // onLanguagesSelected hides the indicator and restores the icon.
        mLanguageDoneIndicator.setVisibility(View.VISIBLE);
        mLanguageTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        int actionBarHeight = getActionBarHeight();
        List<Language> languages = presenter.getLanguages();
        // Turns the draft's languages into their positions in Language.values() so they can be
        // pre-checked; getLanguageIndex yields -1 for a value it cannot find.
        Set<Integer> indices = new HashSet<>(languages.size());
        for (Language language : languages) {
            indices.add(getLanguageIndex(language));
        }
        MultiSelectionDialogFragment dialog = new MultiSelectionDialogFragment();
        dialog.setAnchor((int) mLanguagePicker.getX(), (int) (mLanguagePicker.getY() + mLanguagePicker.getHeight() + actionBarHeight + mMultiChoiceDialogTopPadding));
        dialog.setSelectedPosition(LANGUAGE_LIMIT);
        dialog.setItems(Language.toChoices(), selected -> onLanguagesSelected(indices, selected));
        dialog.setSelectedItems(indices);
        dialog.show(getFragmentManager(), null);
    }

    @OnClick(R.id.ethnicity)
    protected void pickEthnicity() {
        // Same flow as pickLanguage, but it takes positions straight from ordinal() and leaves
        // nothing pre-checked when the draft has no ethnicities.
        mEthnicityDoneIndicator.setVisibility(View.VISIBLE);
        mEthnicityTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        int actionBarHeight = getActionBarHeight();
        MultiSelectionDialogFragment dialog = new MultiSelectionDialogFragment();
        dialog.setAnchor((int) mEthnicityPicker.getX(), (int) (mEthnicityPicker.getY() + mEthnicityPicker.getHeight() + actionBarHeight + mMultiChoiceDialogTopPadding));
        dialog.setSelectedPosition(ETHNICITY_LIMIT);
        dialog.setItems(Ethnicity.toChoices(), selected -> onEthnicitiesSelected(selected));
        List<Ethnicity> ethnicities = presenter.getEthnicities();
        if (ethnicities != null) {
            ImmutableList<Integer> indices = FluentIterable.from(ethnicities).transform(Enum::ordinal).toList();
            dialog.setSelectedItems(new HashSet<>(indices));
        }
        dialog.show(getFragmentManager(), null);
    }

    private void onLanguagesSelected(Set<Integer> languages, Set<Integer> selected) {
        // Walks Language.values() and keeps each constant whose ordinal is in the first set, so
        // the list comes out in declaration order, not pick order.
        final ImmutableList<Language> newLangs = FluentIterable.from(Language.values()).filter(language -> languages.contains(language.ordinal())).toList();

        // The presenter is updated before the view check, so the draft changes even when the label
        // is already gone; the label is then read back from the presenter rather than from
        // newLangs.
        presenter.setLanguages(newLangs);

        if (mLanguageTextView == null) return;

        mLanguageTextView.setText(formatLanguages(presenter.getLanguages()));

        mLanguageDoneIndicator.setVisibility(View.GONE);
        mLanguageTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_dropdown), null);
    }

    private void onEthnicitiesSelected(Set<Integer> ethnicities) {
        // Filters Ethnicity.values() by the chosen ordinals, so the order follows the enum; as
        // with languages, the draft is updated before checking whether the label still exists.
        ImmutableList<Ethnicity> newPrefs = FluentIterable.from(Ethnicity.values()).filter(e -> ethnicities.contains(e.ordinal())).toList();

        presenter.setEthnicities(newPrefs);

        if (mEthnicityTextView == null) return;

        mEthnicityTextView.setText(formatEthnicities(presenter.getEthnicities()));

        mEthnicityDoneIndicator.setVisibility(View.GONE);
        mEthnicityTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_dropdown), null);
    }

    /**
     * Linear search over values(), so the returned position equals the constant's ordinal; -1
     * comes back only when no constant equals the argument, as with null.
     */
    private int getLanguageIndex(Language language) {
        Language[] values = Language.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(language)) return i;
        }

        return -1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Assumes the host is an AppCompatActivity; when it has no action bar, the up-button
        // change is skipped.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Set again unchanged, so Next on a new view follows the draft.
        presenter.setLanguages(presenter.getLanguages());

        mUserGenderTextView.setText(genderLabel(presenter.getUserGender()));
        mSeekingGenderTextView.setText(genderLabel(presenter.getSeekingGender()));
        mLanguageTextView.setText(formatLanguages(presenter.getLanguages()));
        mEthnicityTextView.setText(formatEthnicities(presenter.getEthnicities()));

        // Without a birthday, the label falls back to the same nothing-selected string that empty
        // lists use.
        if (presenter.getBirthday() != null) {
            mBirthdayTextView.setText(dateFormat.format(presenter.getBirthday()));
        } else {
            mBirthdayTextView.setText(getString(R.string.nothing_selected));
        }
    }

    /**
     * Returns the nothing-selected string for null or empty input; otherwise it joins each
     * getName() with a comma and a space, so two languages named A and B show as "A, B".
     */
    private String formatLanguages(List<Language> languages) {
        if (languages == null || languages.isEmpty()) {
            return getString(R.string.nothing_selected);
        }
        List<String> conv = new ArrayList<>(languages.size());
        for (Language lang : languages) {
            conv.add(lang.getName());
        }

        return TextUtils.join(", ", conv);
    }

    /**
     * Same rules as formatLanguages, applied to ethnicities.
     */
    private String formatEthnicities(List<Ethnicity> ethnicities) {
        if (ethnicities == null || ethnicities.isEmpty()) {
            return getString(R.string.nothing_selected);
        }
        List<String> conv = new ArrayList<>(ethnicities.size());
        for (Ethnicity e : ethnicities) {
            conv.add(e.getName());
        }

        return TextUtils.join(", ", conv);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        // Guarded because the presenter calls this from its setters, which can run after the views
        // have been unbound.
        if (mNextButton != null) {
            mNextButton.setEnabled(enabled);
        }
    }

    /**
     * Returns 0 when the activity has no action bar; the cast requires the host to be a
     * BaseActivity.
     */
    private int getActionBarHeight() {
        BaseActivity activity = (BaseActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        return actionBar != null ? actionBar.getHeight() : 0;
    }

    /**
     * Runs once per fragment instance, so the presenter and its draft persist while views come and
     * go.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PersonalInfoPresenter(this);

        // English is the starting choice, set once with the draft, so a recreated view keeps the
        // languages the user picked.
        presenter.setLanguages(Collections.singletonList(Language.ENGLISH));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume; in the shown presenter, start does nothing.
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        // Clears the presenter's subscriptions before the view goes, so a submit still in flight
        // never reports into unbound views; the presenter itself stays and can submit again later.
        presenter.dispose();

        super.onDestroyView();
    }

    @Override
    public void setActive(boolean active) {
        // Turning progress on disables Next; turning it off enables Next unconditionally, without
        // rechecking whether the draft is complete.
        if (active) {
            mProgress.setVisibility(View.VISIBLE);
            mNextButton.setEnabled(false);
        } else {
            mProgress.setVisibility(View.GONE);
            mNextButton.setEnabled(true);
        }
    }

    @Override
    public void showError(ApiError errorBody) {
        // The message is picked in this order: the first birth date error when that list exists
        // and is non-empty, then the error text when non-empty, then getMessage().
        if (errorBody.getErrors() != null
                && errorBody.getErrors().getBirthDate() != null
                && errorBody.getErrors().getBirthDate().size() > 0) {
            showErrorDialog(errorBody.getErrors().getBirthDate().get(0));
        } else if (!TextUtils.isEmpty(errorBody.getError())) {
            showErrorDialog(errorBody.getError());
        } else {
            showErrorDialog(errorBody.getMessage());
        }
    }

    @OnClick(R.id.legal_privacy)
    protected void onLegalPrivacyClicked() {
        presenter.openLegalPrivacy();
    }

    @Override
    public void openLegalPrivacy() {
        // Fills the server URL into the legal-privacy string resource and opens the result.
        final String url = getString(R.string.legal_privacy_url, ServerUrls.getServerUrl());
        UrlOpener.openUrl(getContext(), url);
    }

    @Override
    public void onSignUpSuccess() {
        // Drops the result if the fragment has been detached; otherwise it logs the analytics
        // event and asks the host, which must be a SignUpActivity, to show the connect-phone step.
        if (!isAdded()) {
            return;
        }
        trackEnterPersonalInfo();
        ((SignUpActivity) getActivity()).showConnectPhoneStep(true);
    }

    private void trackEnterPersonalInfo() {
        AnalyticsHelper.logEvent(getActivity(), "sign_up_enter_personal_info");
    }
}
