/*
 * Turns the viewed profile's quiz answers into calls on the view. It makes a single call for an
 * unfinished quiz, and otherwise one row call per character entry, in the profile's order. Each
 * row pairs the viewed user's slider position with the logged-in user's position for the same
 * trait, when that user has finished the quiz too. Strings are resolved through the application
 * instance.
 */
package com.melnevia.screens.userprofile.tabs.personality;

import android.content.Context;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.CharacterEntry;
import com.melnevia.network.api_model.search.PersonalityTrait;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

/**
 * Puts the viewed user's five traits next to the logged-in user's. A trait value runs from 0 to 1
 * and is shown at one of three slider positions.
 */
class PersonalityPresenterImpl implements PersonalityContract.PersonalityPresenter {

    private final PersonalityContract.PersonalityView view;

    PersonalityPresenterImpl(PersonalityContract.PersonalityView view) {
        this.view = view;
    }

    /**
     * Thirds of the 0..1 range: 0.2 gives 0, 0.5 gives 1, 0.9 and 1 give 2.
     */
    static int toPosition(float value) {
        // The cast truncates toward zero, so -0.2 gives 0, and 1.5 gives 4 before clamping brings
        // it to 2. The upper clamp is what keeps exactly 1, which times 3 is 3, inside the range.
        return Math.max(0, Math.min(2, (int) (value * 3)));
    }

    /**
     * Linear scan returning the first entry for the trait, or null when that profile has none. A
     * null result leaves the row without an own position.
     */
    private static CharacterEntry findTrait(SearchedUserProfile profile, PersonalityTrait trait) {
        for (CharacterEntry entry : profile.getCharacterTest()) {
            if (entry.getTypedTrait() == trait) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The own badge ("You") is given only when the logged-in user has finished the quiz; an empty
     * own text leaves the viewed user's badge alone on the row.
     */
    @Override
    public void showComparison(SearchedUserProfile profile, SearchedUserProfile loggedInProfile) {
        Context context = MelneviaApplication.getInstance();
        if (!profile.isCharacterTestCompleted()) {
            view.showQuizNotFinished(context.getString(R.string.user_profile_personality_quiz_not_finished, profile.getName()));
            return;
        }
        // Any gender other than MAN, including none, takes the her text.
        String tag = context.getString(profile.getTypedGender() == Gender.MAN
                ? R.string.user_profile_personality_him : R.string.user_profile_personality_her);
        // Either a missing logged-in profile or an unfinished own quiz turns off the comparison
        // for every row.
        boolean compare = loggedInProfile != null && loggedInProfile.isCharacterTestCompleted();
        for (CharacterEntry entry : profile.getCharacterTest()) {
            CharacterEntry mine = compare ? findTrait(loggedInProfile, entry.getTypedTrait()) : null;
            int position = toPosition(entry.getValue());
            // -1 is the no-comparison value passed as myValue, outside the 0..2 positions.
            int myPosition = mine == null ? -1 : toPosition(mine.getValue());
            String myText = mine == null ? "" : context.getString(R.string.user_profile_personality_you);
            switch (entry.getTypedTrait()) {
                case ACCOMMODATION:
                    view.showAccommodation(entry.getLabel(), position, myPosition, tag, myText);
                    break;
                case CONSCIENTIOUSNESS:
                    view.showConscientiousness(entry.getLabel(), position, myPosition, tag, myText);
                    break;
                case EXTRAVERSION:
                    view.showExtraversion(entry.getLabel(), position, myPosition, tag, myText);
                    break;
                case EMOTIONAL_STABILITY:
                    view.showEmotionalStability(entry.getLabel(), position, myPosition, tag, myText);
                    break;
                case OPENNESS:
                    view.showOpenness(entry.getLabel(), position, myPosition, tag, myText);
                    break;
                // Traits without a row are skipped. A trait listed twice calls its show method
                // twice, and the later call is applied last.
                default:
                    break;
            }
        }
    }
}
