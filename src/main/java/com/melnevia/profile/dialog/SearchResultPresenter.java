/*
 * Decides whether a user profile may be opened, either on a direct call or when a
 * SessionStartEvent arrives on the event bus. Both paths use the same test: the device is online,
 * or the repository's isProfileHidden returns true for the id. On success a direct call tells the
 * view to show the profile, while the event path posts a SessionIdEvent. On failure both paths
 * call the view's refresh. Events arrive only between register and unregister.
 */
package com.melnevia.profile.dialog;

import androidx.annotation.NonNull;

import com.melnevia.event.SessionEvent;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultPresenterContract;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;
import com.melnevia.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultPresenter implements SearchResultPresenterContract {

    private final SearchResultViewContract view;
    private final UserProfileRepository repository;

    public SearchResultPresenter(@NonNull SearchResultViewContract view,
                                 @NonNull UserProfileRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Must be balanced by unregister; while registered, the subscriber method below receives
     * SessionStartEvent posts.
     */
    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing; all work happens in openUserProfile and the event handler.
     */
    @Override
    public void start() {
    }

    @Override
    public void openUserProfile(long userId, String userName) {
        if (NetworkUtils.isNetworkConnected() || repository.isProfileHidden(userId)) {
            view.showUserProfile(userId, userName);
        } else {
            view.refresh();
        }
    }


    /**
     * Runs on the main thread. The event's start time serves both as the id passed to
     * isProfileHidden and as the value of the SessionIdEvent it posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenUserProfileWithTransitionEvent(SessionEvent.SessionStartEvent event) {
        if (NetworkUtils.isNetworkConnected() || repository.isProfileHidden(event.getStartTime())) {
            EventBus.getDefault().post(new SessionEvent.SessionIdEvent(event.getStartTime()));
        } else {
            view.refresh();
        }
    }
}
