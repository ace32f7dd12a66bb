/*
 * Shows the personality tab, which compares a viewed profile with the logged-in user's own.
 * newInstance stores both profiles in the arguments through Parceler, and onCreate creates the
 * presenter. onViewCreated unwraps the profiles, sets the badge mode on all five trait layouts,
 * shows or hides the take-quiz block, and then asks the presenter for the comparison. The show
 * methods pass each trait's values to its CharacterLayout. Badge mode is set before showComparison
 * so that it is in place for any setBadges call the comparison triggers.
 */
package com.melnevia.screens.userprofile.tabs.personality;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.profile.edit.ProfileSection;

import org.parceler.Parcels;

public class PersonalityFragment extends ButterKnifeFragment implements PersonalityContract.PersonalityView {

    /**
     * Keys for the viewed profile and the logged-in user's profile; either may be null after
     * unwrapping.
     */
    private static final String ARG_CHARACTER = "user_character";
    private static final String ARG_LOGGED_IN_CHARACTER = "logged_in_user_character";

    private PersonalityContract.PersonalityPresenter presenter;

    @BindView(R.id.personality_character_extraversion) CharacterLayout mExtraversionLayout;
    @BindView(R.id.personality_character_emotional) CharacterLayout mEmotionalLayout;
    @BindView(R.id.personality_character_openness) CharacterLayout mOpennessLayout;
    @BindView(R.id.personality_character_accommodation) CharacterLayout mAccommodationLayout;
    @BindView(R.id.personality_character_conscientiousness) CharacterLayout mConscientiousnessLayout;
    @BindView(R.id.personality_character_quiz_not_finished) TextView mEmptyLabel;
    @BindView(R.id.personality_take_quiz_block) ViewGroup mTakeQuizBlock;
    @BindView(R.id.take_quiz_character_image_left_badge) TextView mTakeQuizLeftBadgeTextView;

    /**
     * Both profiles go through Parcels.wrap, and onViewCreated unwraps them with the matching
     * keys.
     */
    public static PersonalityFragment newInstance(SearchedUserProfile searchedUserProfile, SearchedUserProfile loggedInUserCharacter) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CHARACTER, Parcels.wrap(searchedUserProfile));
        args.putParcelable(ARG_LOGGED_IN_CHARACTER, Parcels.wrap(loggedInUserCharacter));
        PersonalityFragment fragment = new PersonalityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personality;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onViewCreated, so showComparison always has a
        // presenter.
        presenter = new PersonalityPresenterImpl(this);
    }

    @OnClick(R.id.personality_take_quiz_btn)
    void onTakeQuizClicked() {
        // Sends the viewer to profile editing at the QUIZ section.
        MainActivity.startEditProfile(getActivity(), ProfileSection.QUIZ);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchedUserProfile searchedUserProfile = Parcels.unwrap(getArguments().getParcelable(ARG_CHARACTER));
        SearchedUserProfile loggedInUserCharacter = Parcels.unwrap(getArguments().getParcelable(ARG_LOGGED_IN_CHARACTER));

        // If either profile is missing, badges stay at the layouts' default of off and the
        // take-quiz badge keeps its layout text.
        if (searchedUserProfile != null && loggedInUserCharacter != null) {
            // Badges are on when viewing one's own profile or when the viewer has not finished the
            // character test. In those cases setBadges hides the compared badge once own text is
            // given.
            boolean isBadgesEnabled = searchedUserProfile.equals(loggedInUserCharacter) || !loggedInUserCharacter.isCharacterTestCompleted();
            mEmotionalLayout.setBadgesEnabled(isBadgesEnabled);
            mExtraversionLayout.setBadgesEnabled(isBadgesEnabled);
            mAccommodationLayout.setBadgesEnabled(isBadgesEnabled);
            mConscientiousnessLayout.setBadgesEnabled(isBadgesEnabled);
            mOpennessLayout.setBadgesEnabled(isBadgesEnabled);

            // Any gender other than MAN gets the "her" string.
            int stringResForBadge = searchedUserProfile.getTypedGender() == Gender.MAN ? R.string.user_profile_personality_him : R.string.user_profile_personality_her;
            mTakeQuizLeftBadgeTextView.setText(stringResForBadge);
        }

        // E.g. viewing another person while the viewer's test is unfinished shows the block, while
        // one's own profile or a finished test hides it.
        mTakeQuizBlock.setVisibility(shouldShowTakeQuiz(searchedUserProfile, loggedInUserCharacter) ? View.VISIBLE : View.GONE);

        // Called whether or not the profiles are null.
        presenter.showComparison(searchedUserProfile, loggedInUserCharacter);
    }

    private boolean shouldShowTakeQuiz(SearchedUserProfile searchedUserProfile, SearchedUserProfile loggedInUserCharacter) {
        return searchedUserProfile != null && loggedInUserCharacter != null
                && !searchedUserProfile.equals(loggedInUserCharacter) && !loggedInUserCharacter.isCharacterTestCompleted();
    }

    @Override
    public void showAccommodation(String text, int comparedToValue, int myValue, String tag, String description) {
        mAccommodationLayout.setDescription(text);
        mAccommodationLayout.setBadges(comparedToValue, myValue, tag, description);
    }

    @Override
    public void showConscientiousness(String text, int comparedToValue, int myValue, String tag, String description) {
        mConscientiousnessLayout.setDescription(text);
        mConscientiousnessLayout.setBadges(comparedToValue, myValue, tag, description);
    }

    @Override
    public void showExtraversion(String text, int comparedToValue, int myValue, String tag, String description) {
        mExtraversionLayout.setDescription(text);
        mExtraversionLayout.setBadges(comparedToValue, myValue, tag, description);
    }

    @Override
    public void showEmotionalStability(String text, int comparedToValue, int myValue, String tag, String description) {
        mEmotionalLayout.setDescription(text);
        mEmotionalLayout.setBadges(comparedToValue, myValue, tag, description);
    }

    @Override
    public void showOpenness(String text, int comparedToValue, int myValue, String tag, String description) {
        mOpennessLayout.setDescription(text);
        mOpennessLayout.setBadges(comparedToValue, myValue, tag, description);
    }

    @Override
    public void showQuizNotFinished(String description) {
        mEmptyLabel.setText(description);
        mEmptyLabel.setVisibility(View.VISIBLE);
        mEmotionalLayout.setVisibility(View.GONE);
        mExtraversionLayout.setVisibility(View.GONE);
        mOpennessLayout.setVisibility(View.GONE);
        mAccommodationLayout.setVisibility(View.GONE);
        mConscientiousnessLayout.setVisibility(View.GONE);
    }
}
