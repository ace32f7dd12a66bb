/*
 * Declares the view and presenter interfaces used by SearchResultPresenter. The view can show a
 * user's profile, and the presenter handles event bus registration and requests to open a profile.
 */
package com.melnevia.profile.dialog;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

public interface SearchResultContract {
    interface SearchResultViewContract extends Toggleable {
        void showUserProfile(long userId, String userName);
    }

    interface SearchResultPresenterContract extends Startable {
        void register();
        void unregister();
        void openUserProfile(long userId, String userName);
    }
}
