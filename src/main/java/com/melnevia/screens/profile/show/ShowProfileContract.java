/*
 * MVP contract for the user's own profile screen. The view forwards lifecycle calls and taps to
 * ShowProfilePresenter. The presenter drives the view back through ShowProfileView, which renders
 * the profile, opens dialogs and sub-screens, and asks for camera permission.
 */
package com.melnevia.screens.profile.show;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import java.util.List;

public interface ShowProfileContract {
    interface ShowProfilePresenter extends Startable {

        void loadProfile();

        void onProfileStatusTapped();

        void onManagePhotosTapped();

        void onActionBlocked();

        void onDestroy();

        void onStart();

        void onStop();
    }

    interface ShowProfileView extends Toggleable {

        void showRejectionDialog(List<String> reasons);

        void showIncompleteProfileDialog(boolean gif, boolean photo, boolean description);

        void openManagePhotos();

        void showBrowseProfile(PhrendUser user);

        void showPromotionNotification();

        void setPromoteButtonVisible(boolean visible);

        void requestCameraPermission();

        void showPhotoImportingInfo();

        void openSocialPhotos();

        void setPromotedState(boolean promoted);

        /**
         * profile may be null but photos must not be; the fragment keeps photos even when profile
         * is null.
         */
        void showProfile(@Nullable SearchedUserProfile profile, @NonNull List<Photo> photos);
    }
}
