/*
 * Pairs the About tab's screen with its presenter. The presenter takes one profile in loadProfile
 * and pushes ready-to-show strings into the view's setters.
 */
package com.melnevia.screens.userprofile.tabs.about;

import android.text.Spanned;

import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.presenter.lifecycle.Startable;

public interface AboutMeContract {

    interface View2 extends Refreshable {

        void setEthnicity(String ethnicity);

        void setLanguages(String languages);

        void setRelationshipSpeed(String speed);

        void setLocalTime(String timeHeader, String time);

        void setFourWords(String label, Spanned fourWords);

    }

    interface Presenter extends Startable {
        /**
         * The implementation in this package fills every View2 setter from the given profile in
         * one pass.
         */
        void loadProfile(SearchedUserProfile profile);
    }
}
