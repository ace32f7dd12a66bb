/*
 * Polls the server for the online status of users in the chats the list is showing, at an interval
 * read from Firebase Remote Config. resume() starts an Rx interval timer, and each tick loads
 * availability for the ids last passed to setChatIds and hands the result to the view. pause()
 * stops the timer, and dispose() clears every subscription.
 */
package com.melnevia.screens.chat.availability;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.screens.chat.MessagingRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpdateAvailabilityPresenter implements ChatContract.ChatPresenter {

    private final ChatContract.ChatView view;
    private final CompositeDisposable disposables;
    private final long timeoutSeconds;
    private Disposable timerSubscription;
    private List<Long> chatIds;

    public UpdateAvailabilityPresenter(ChatContract.ChatView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        FirebaseRemoteConfig.getInstance().activate();
        this.timeoutSeconds = FirebaseRemoteConfig.getInstance().getLong("update_availability_timeout_in_seconds");
    }


    @Override
    public void start() {

    }

    @Override
    public void resume() {
        // A timeout of zero or less turns polling off. With 30, interval waits 30 seconds before
        // the first load and then repeats every 30 seconds.
        if (timeoutSeconds <= 0) {
            return;
        }
        timerSubscription = Observable.interval(timeoutSeconds, TimeUnit.SECONDS)
                .forEach(this::onTimerTick);
        disposables.add(timerSubscription);
    }

    private void onTimerTick(Long tick) throws Exception {
        loadUpdates();
    }

    @Override
    public void pause() {
        if (timerSubscription == null) {
            return; // timer was not started
        }
        // remove() also disposes the timer, so ticks stop; loads already started stay in the
        // composite until dispose().
        disposables.remove(timerSubscription);
    }

    private void onUpdatesLoaded(List availabilities) throws Exception {
        view.showUpdates(availabilities);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void setChatIds(List<Long> chatIds) {
        this.chatIds = chatIds;
    }

    // Loads the availability of the users in the current chats
    private void loadUpdates() {
        final Disposable subscription = MessagingRepository.getInstance()
                .getChatUsers(chatIds)
                .subscribe(this::onUpdatesLoaded, Throwable::printStackTrace);
        disposables.add(subscription);
    }
}
