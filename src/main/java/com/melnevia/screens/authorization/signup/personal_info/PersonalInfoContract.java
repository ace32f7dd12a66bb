/*
 * Declares the two sides of the personal-info sign-up step: a presenter that keeps the draft
 * answers and submits them, and a view that the presenter drives through Next state, progress,
 * errors and navigation.
 */
package com.melnevia.screens.authorization.signup.personal_info;

import com.melnevia.model.Gender;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.mvp.ChannelConfigListener;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;

import java.util.Date;
import java.util.List;

class PersonalInfoContract {

    /**
     * In the implementation shown, each setter stores one field of the draft and then re-evaluates
     * whether Next may be pressed, while each getter reads the same draft back.
     */
    interface Presenter extends DisposablePresenter {
        List<Language> getLanguages();
        List<Ethnicity> getEthnicities();

        void openLegalPrivacy();

        void setUserGender(Gender gender);
        Gender getUserGender();

        void setSeekingGender(Gender gender);
        Gender getSeekingGender();

        void setLanguages(List<Language> languages);

        void setEthnicities(List<Ethnicity> ethnicities);

        void setBirthday(Date date);
        Date getBirthday();

        void goBack();

        void submit();
    }

    interface View2 extends Toggleable, ChannelConfigListener {
        void popBackStackIfVisible();

        void showError(ApiError body);

        void setNextEnabled(boolean enabled);

        void openLegalPrivacy();

        void onSignUpSuccess();
    }
}
