package com.melnevia.screens.starred.starred_list;

import com.google.firebase.remoteconfig.l_2;
import com.melnevia.starred.model.StarredAvailability;
import com.melnevia.feature.starred.data.StarredAvailabilityRepository;
import com.melnevia.screens.chat.availability.ChatContract;

import g.b.K;
import g.b.V.b_2;
import g.b.V.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Polls availability for the ids from setUserIds and passes one activity string per user to the
 * view.
 */
public class UpdateAvailabilityChecker implements ChatContract.ChatPresenter {
    private final long timeoutSeconds;
    private final ChatContract.ChatView view;
    private final b_2 disposables;
    private List<Long> userIds;
    private c_2 timerDisposable;

    UpdateAvailabilityChecker(ChatContract.ChatView view) {
        this.view = view;
        disposables = new b_2();
        l_2.k().b();
        // Read once into a final field, so changing the key's value later has no effect on this
        // instance.
        timeoutSeconds = l_2.k()
                .n("update_availability_timeout_in_seconds");
    }

    private void refreshAvailability(Long aLong) throws Exception {
        fetchAvailability();
    }

    private void showAvailability(List<String> showActivity) throws Exception {
        view.updateAvailability(showActivity);
    }

    private void fetchAvailability() {
        c_2 subscription = StarredAvailabilityRepository.getInstance().loadAvailability(userIds)
                .b0(starredAvailabilities -> {
                    // Activities keep the order of the availabilities returned.
                    List<String> activities = new ArrayList<>(starredAvailabilities.size());
                    for (StarredAvailability availability : starredAvailabilities) {
                        activities.add(availability.getUserActivity());
                    }
                    return K.r0(activities);
                })
                .b1(this::showAvailability,
                        Throwable::printStackTrace);
        disposables.b(subscription);
    }

    @Override
    public void startPolling() {
        // A timeout of zero or less turns polling off.
        if (timeoutSeconds <= 0) {
            return;
        }
        timerDisposable = g.b.B.i3(timeoutSeconds, TimeUnit.SECONDS)
                .H2(this::refreshAvailability);
        disposables.b(timerDisposable);
    }

    @Override
    public void stopPolling() {
        // Nothing to remove if polling never started.
        if (timerDisposable == null) {
            return;
        }

        disposables.a(timerDisposable);
    }

    @Override
    public void dispose() {
        disposables.f();
    }

    @Override
    public void setUserIds(List<Long> userIds) {
        // fetchAvailability reads this list as it stands at each poll; set it before polling
        // starts.
        this.userIds = userIds;
    }

    @Override
    public void start() {

    }
}
