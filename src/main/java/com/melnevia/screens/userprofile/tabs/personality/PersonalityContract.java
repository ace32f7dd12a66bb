/*
 * Fixes how the personality tab is fed. The presenter reads two profiles and calls one show method
 * per trait on the view, or calls showQuizNotFinished alone when the viewed user has no finished
 * quiz.
 */
package com.melnevia.screens.userprofile.tabs.personality;

import com.melnevia.network.api_model.search.response.SearchedUserProfile;

/**
 * Contract between the personality tab and its presenter. Each trait row gets the viewed user's
 * label, the positions 0..2 of both users on the trait, and the two badge texts.
 */
interface PersonalityContract {

    interface PersonalityView {

        /**
         * As PersonalityPresenterImpl calls it: text is the trait label and comparedToValue is the
         * viewed user's position. myValue is the logged-in user's position, or -1 when not
         * compared. tag is the him or her text, and description is the own badge, empty when not
         * compared.
         */
        void showAccommodation(String text, int comparedToValue, int myValue, String tag, String description);

        void showConscientiousness(String text, int comparedToValue, int myValue, String tag, String description);

        void showExtraversion(String text, int comparedToValue, int myValue, String tag, String description);

        void showEmotionalStability(String text, int comparedToValue, int myValue, String tag, String description);

        void showOpenness(String text, int comparedToValue, int myValue, String tag, String description);

        void showQuizNotFinished(String description);
    }

    interface PersonalityPresenter {

        /**
         * loggedInProfile is the logged-in user's profile; it equals profile on the user's own
         * profile.
         */
        void showComparison(SearchedUserProfile profile, SearchedUserProfile loggedInProfile);
    }
}
