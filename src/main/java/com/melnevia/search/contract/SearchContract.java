/*
 * Declares the two sides of the search screen. The presenter fetches result pages, records star
 * and skip actions and checks profile state, then pushes the outcome to the view through these
 * callbacks. In the implementation shown, showUsers gets clearExisting true only for page one. The
 * starred and shown preview strips are pushed only once their counts reach the preview thresholds.
 */
package com.melnevia.search.contract;

import androidx.annotation.NonNull;

import com.melnevia.dialog.incompleteprofile.IncompleteProfileDismissKey;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.network.api_model.search.response.SearchedUser;

import java.util.List;

public interface SearchContract {
    interface SearchView2 extends Toggleable {

        void showNoResults();

        /**
         * clearExisting is true when the list is the first page, so the view replaces its contents
         * rather than appending.
         */
        void showUsers(List<SearchedUser> users, boolean clearExisting);

        void showStarredUsers(List<SearchedUser> starredUsers);

        void showShownPreview(@NonNull List<SearchedUser> shownUsers);

        void resetScroll();

        void clearUserList();

        void showPromotion();

        void onProfileUpdated(SearchedUser user);

        void showIncompleteProfileDialog(IncompleteProfileDismissKey dismissKey);

        void refreshUserState();

        void showStarredPreview(@NonNull List<SearchedUser> starredUsers);

        void showLoading();

        void showNetworkError();
    }

    interface SearchPresenter extends DisposablePresenter {
        void skipUser(SearchedUser searchedUser);

        void resetFilters();

        void observePromotions();

        void loadPage(boolean observeCache, int page, boolean showLoadingOnFirstPage);

        void starUser(SearchedUser searchedUser);

        int getPageSize();

        void registerBus();

        void unregisterBus();

        void checkProfileCompletion();

        void hidePromotion();

        int getStarredCount();

        void preloadImage(String url);

        void setPageSize(int pageSize);
    }
}
