/*
 * Reads a polling period in seconds from Firebase Remote Config at construction. resume starts an
 * interval timer with that period, and each tick loads availability for the ids last given to
 * setChatIds. Each StarredAvailability is reduced to its user activity, keeping the same order,
 * and the list is handed to the view. pause stops the timer, while dispose also cancels pending
 * loads.
 */
package com.melnevia.screens.starred.starred_list;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.chat.model.Availability;
import com.melnevia.starred.model.StarredAvailability;
import com.melnevia.feature.starred.data.StarredAvailabilityRepository;
import com.melnevia.screens.chat.availability.ChatContract;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;

/**
 * Polls availability for the ids from setChatIds and passes one availability per user to the
 * view.
 */
public class UpdateAvailabilityChecker implements ChatContract.ChatPresenter {
    /**
     * A value of zero or less turns polling off, because resume then returns without starting a
     * timer.
     */
    private final long timeoutSeconds;
    private final ChatContract.ChatView view;
    private final CompositeDisposable disposables;
    private List<Long> userIds;
    private Disposable timerDisposable;

    UpdateAvailabilityChecker(ChatContract.ChatView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        FirebaseRemoteConfig.getInstance().activate();
        timeoutSeconds = FirebaseRemoteConfig.getInstance()
                .getLong("update_availability_timeout_in_seconds");
    }

    private void refreshAvailability(Long aLong) throws Exception {
        fetchAvailability();
    }

    private void showAvailability(List<Availability> showActivity) throws Exception {
        view.showUpdates(showActivity);
    }

    private void fetchAvailability() {
        // userIds is read at each tick, so a later setChatIds call takes effect on the next poll;
        // each load's subscription stays in disposables until dispose.
        Disposable subscription = StarredAvailabilityRepository.getInstance().loadAvailability(userIds)
                .flatMap(starredAvailabilities -> {
                    List<Availability> activities = new ArrayList<>(starredAvailabilities.size());
                    for (StarredAvailability availability : starredAvailabilities) {
                        activities.add(availability.getUserActivity());
                    }
                    return Single.just(activities);
                })
                .subscribe(this::showAvailability,
                        Throwable::printStackTrace);
        disposables.add(subscription);
    }

    @Override
    public void resume() {
        if (timeoutSeconds <= 0) {
            return;
        }
        // interval waits one full period before its first tick, for example 30 seconds for a
        // configured 30. No scheduler is set in this class, so ticks arrive on RxJava's
        // computation scheduler.
        timerDisposable = Observable.interval(timeoutSeconds, TimeUnit.SECONDS)
                .forEach(this::refreshAvailability);
        disposables.add(timerDisposable);
    }

    @Override
    public void pause() {
        if (timerDisposable == null) {
            return;
        }

        // CompositeDisposable.remove also disposes the timer, which stops polling; a later resume
        // can start a new one.
        disposables.remove(timerDisposable);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void setChatIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    @Override
    public void start() {

    }
}
