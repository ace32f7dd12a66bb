/*
 * Declares the view and presenter interfaces for the profile dialog. The view shows profiles,
 * tags, an unavailable state and a hold-on dialog. The presenter loads profile and photo data,
 * reacts to the request button and toggles the star.
 */
package com.melnevia.profile.dialog;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import java.util.List;

public interface UserProfileContract {
    interface UserProfileViewContract extends Toggleable {
        void showTags(List<String> tags);
        void showProfile(SearchedUserProfile userProfile, SearchedUserProfile otherUserProfile);
        void showUnavailable();
        void showHoldOnDialog();
    }

    interface UserProfilePresenterContract extends Startable {
        void loadUserProfile(long userId);
        void loadUserSummary(long userId);
        void onRequestClicked();
        void setStarred(boolean isStarred);
        void onDestroy();
    }
}
