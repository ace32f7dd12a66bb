/*
 * Connects the personal-info fragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, attaches click listeners that call the
 * fragment's handlers, and loads one dimension and two strings from resources. unbind reverses
 * this, clearing the view fields and detaching every listener, and it may run only once per
 * binding. The constructor must finish before the fragment's click handlers or onViewCreated touch
 * those fields.
 */
package com.melnevia.screens.authorization.signup.personal_info;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  /**
   * Views that carry listeners are kept here, apart from the fragment's fields, so unbind can
   * detach the listeners; the birthday and legal-privacy rows exist only here, since the fragment
   * has no field for them.
   */
  private View viewNext;

  private View viewUserGender;

  private View viewSeekingGender;

  private View viewLanguage;

  private View viewEthnicity;

  private View viewBirthday;

  private View viewLegalPrivacy;

  /**
   * Must run on the UI thread. Each findRequiredView call throws IllegalStateException with its
   * quoted description when the id is missing, and castView throws when the view has the wrong
   * type, so a layout mismatch shows up at bind time.
   */
  @UiThread
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNextButton' and method 'onContinueClicked'");
    target.mNextButton = Utils.castView(view, R.id.next, "field 'mNextButton'", TextView.class);
    viewNext = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run, so a quick double tap calls onContinueClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_gender, "field 'mUserGenderPicker' and method 'pickUserGender'");
    target.mUserGenderPicker = view;
    viewUserGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUserGender();
      }
    });
    target.mUserGenderTextView = Utils.findRequiredViewAsType(source, R.id.user_gender_value, "field 'mUserGenderTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeking_gender, "field 'mSeekingGenderPicker' and method 'pickSeekingGender'");
    target.mSeekingGenderPicker = view;
    viewSeekingGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickSeekingGender();
      }
    });
    target.mSeekingGenderTextView = Utils.findRequiredViewAsType(source, R.id.seeking_gender_value, "field 'mSeekingGenderTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.language, "field 'mLanguagePicker' and method 'pickLanguage'");
    target.mLanguagePicker = view;
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickLanguage();
      }
    });
    target.mLanguageTextView = Utils.findRequiredViewAsType(source, R.id.language_value, "field 'mLanguageTextView'", TextView.class);
    target.mLanguageDoneIndicator = Utils.findRequiredView(source, R.id.language_done, "field 'mLanguageDoneIndicator'");
    view = Utils.findRequiredView(source, R.id.ethnicity, "field 'mEthnicityPicker' and method 'pickEthnicity'");
    target.mEthnicityPicker = view;
    viewEthnicity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickEthnicity();
      }
    });
    target.mEthnicityTextView = Utils.findRequiredViewAsType(source, R.id.ethnicity_value, "field 'mEthnicityTextView'", TextView.class);
    target.mEthnicityDoneIndicator = Utils.findRequiredView(source, R.id.ethnicity_done, "field 'mEthnicityDoneIndicator'");
    target.mBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.birthday_value, "field 'mBirthdayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday, "method 'pickBirthday'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_privacy, "method 'onLegalPrivacyClicked'");
    viewLegalPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegalPrivacyClicked();
      }
    });

    // Resources come from the layout's own context; these values are read once, and unbind does
    // not clear them.
    Resources res = source.getContext().getResources();
    target.mMultiChoiceDialogTopPadding = res.getDimension(R.dimen.multichoice_dialog_top_padding);
    target.mManText = res.getString(R.string.personal_info_man);
    target.mWomanText = res.getString(R.string.personal_info_woman);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // this.target is cleared first, so a second call throws; afterwards the fragment's view fields
    // are null, which is why its callbacks check them before use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mNextButton = null;
    target.mUserGenderPicker = null;
    target.mUserGenderTextView = null;
    target.mSeekingGenderPicker = null;
    target.mSeekingGenderTextView = null;
    target.mLanguagePicker = null;
    target.mLanguageTextView = null;
    target.mLanguageDoneIndicator = null;
    target.mEthnicityPicker = null;
    target.mEthnicityTextView = null;
    target.mEthnicityDoneIndicator = null;
    target.mBirthdayTextView = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous listener
    // classes.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewUserGender.setOnClickListener(null);
    viewUserGender = null;
    viewSeekingGender.setOnClickListener(null);
    viewSeekingGender = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewEthnicity.setOnClickListener(null);
    viewEthnicity = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewLegalPrivacy.setOnClickListener(null);
    viewLegalPrivacy = null;
  }
}
