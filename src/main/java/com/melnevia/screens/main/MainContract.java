/*
 * Defines the two-way contract between the main screen and its presenter. The activity calls
 * MainPresenter to forward lifecycle events, hand over intents and load the session. The presenter
 * answers through MainView to switch tabs, update badges, show dialogs and open other screens.
 * MainView extends Refreshable, so implementations also supply refresh.
 */
package com.melnevia.screens.main;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.profile.SearchResult;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.screens.profile.edit.ProfileSection;
import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.storage.realm.MissedCall;

import java.util.List;

public interface MainContract {

    interface MainPresenter {
        boolean handleDeepLink(String deepLink);

        /**
         * Returns true when the intent was consumed; MainActivity.onCreate then skips choosing a
         * default screen, while onNewIntent ignores the result.
         */
        boolean handleIntent(Intent intent);

        void attach();

        void loadSession();

        void onDestroy();

        void onStart();

        void onStop();

        /**
         * Called on every onResume and whenever an InternetAppearEvent arrives.
         */
        void refresh();
    }

    interface MainView extends Refreshable {
        void openWelcome();

        void showChatBadge(String text);

        void showLoadingDialog();

        void showMissedCalls(List<MissedCall> missedCalls);

        void openChatWithUser(String userSlug, @Nullable String noticePopupMessage);

        void showMatchDialog(SearchResult results);

        void hideLoadingDialog();

        void openPromotion();

        void showPermissionDialog();

        void openChatFromFcm(FcmMessage payload);

        void showProfileTab();

        void reloadSearch(int resultCode);

        void showStarsTab();

        void openUserProfile(long id, String userSlug);

        void onClosedChatsChanged(boolean matchesOnly);

        /**
         * In MainActivity a count of 0 clears the chat badge, and the same number is applied to
         * the launcher icon badge.
         */
        void setChatBadgeCount(int totalAndJoinEventCount);

        void showRatingDialog();

        void openUserBySlug(String slug);

        void showChatTab();

        void setSeeMatches(boolean isSeeMatches);

        void setStarsBadgeCount(int starCount);

        void showStarsBadge(String starText);

        void openSettings(SettingsSeekerContract.CardLaunchType launchType);

        void openEditProfile(ProfileSection section);
    }

}
