/*
 * Keeps a conference alive with a Handler on the constructing thread's looper while a call session
 * runs. startRefresh, guarded by the started flag, posts a refresh every 20 seconds while the
 * session is active. Unless the session awaits the receiver, it also schedules re-authorisation 10
 * seconds before the authorized time ends, plus a recover task at its end. A successful
 * re-authorisation replaces the conference and reschedules both tasks. reset cancels them,
 * stopRefresh cancels the refresh loop, and errors go to the supplied handler.
 */
package com.melnevia.screens.calls.videocalls;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.call.model.CallStatus;
import com.melnevia.call.model.VideoSession;
import com.melnevia.video.response.Conference;
import com.melnevia.util.LogUtils;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

@SuppressLint("CheckResult")
class ConferenceSessionManager {

    private static final int REFRESH_INTERVAL_MS = 20_000;
    /**
     * Renewal fires this long before the authorized time ends; it is also the minimum authorized
     * time for renewal to be scheduled at all.
     */
    private static final int RENEW_MARGIN_MS = 10_000;

    static final long NO_CONFERENCE_ID = -1L;
    private final ConferenceRepository conferenceApi;
    private final Handler handler;
    private final ConferenceErrorListener errorListener;
    private final Consumer<Throwable> errorHandler;
    private Conference conference;
    private VideoSession callSession;
    private boolean started;
    private boolean refreshScheduled;

    ConferenceSessionManager(Conference conference,
                             VideoSession session,
                             Consumer<Throwable> errorHandler,
                             @Nullable ConferenceErrorListener conferenceErrorListener) {
        this.conference = conference;
        this.callSession = session;
        this.conferenceApi = ConferenceRepository.getInstance();
        this.handler = new Handler();
        this.errorListener = conferenceErrorListener;
        this.errorHandler = errorHandler;

    }


    /**
     * Builds the manager from a conference given as JSON.
     */
    ConferenceSessionManager(String conferenceJsonResponse,
                             VideoSession session,
                             Consumer<Throwable> errorHandler,
                             @Nullable ConferenceErrorListener conferenceErrorListener) {
        this(GsonProvider.getGson().fromJson(conferenceJsonResponse, Conference.class), session, errorHandler, conferenceErrorListener);
    }


    /**
     * For example, 8000 ms gives no renewal, while 30000 ms schedules it after 20000 ms.
     */
    private boolean isRenewalNeeded(long authorizedMilliseconds) {
        return authorizedMilliseconds > RENEW_MARGIN_MS;
    }

    private void authorize() {
        LogUtils.logMessage(ConferenceSessionManager.class, "Authorize Conference");
        // On success, onAuthorized stores the new conference and schedules the next renewal from
        // its authorized time; on failure, the optional listener gets the message.
        conferenceApi.fetchConferenceById(conference.getId())
                .subscribe(this::onAuthorized, this::onAuthorizeError);
    }


    private void scheduleRenewal() {
        // Seconds are scaled to milliseconds: 45 s gives 45000 ms, renewal at 35000 ms and
        // recovery at 45000 ms.
        long authorizedMilliseconds = (long) (conference.getAuthorizedSeconds() * 1000);
        Timber.d("OkHttp, authorizedMilliseconds = %s", authorizedMilliseconds);
        if (isRenewalNeeded(authorizedMilliseconds)) {
            handler.postDelayed(renewRunnable, authorizedMilliseconds - RENEW_MARGIN_MS);
            scheduleRecover(authorizedMilliseconds);
        }
    }


    private final Runnable renewRunnable = this::authorize;

    private final Runnable recoverRunnable = this::startRecharge;

    /**
     * Removing first keeps one pending recovery, so each renewal moves its deadline instead of
     * adding another.
     */
    private void scheduleRecover(long delay) {
        handler.removeCallbacks(recoverRunnable);
        handler.postDelayed(recoverRunnable, delay);
    }



    /**
     * Runs when a posted recovery delay elapses: leaves the conference for the current session and
     * only logs success.
     */
    private void startRecharge() {
        conferenceApi.leaveConference(callSession.getId())
                .subscribe(
                        () -> LogUtils.logMessage(ConferenceSessionManager.class, "Finish initiate recharge request"),
                        errorHandler
                );
    }


    private void refreshConference() {
        // After reset the conference is null, so the refresh then sends a null conference id.
        Long conferenceId = conference != null ? conference.getId() : null;
        conferenceApi.endConference(callSession.getId(), conferenceId)
                .subscribe(
                        () -> { },
                        errorHandler
                );
    }

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The finally clause re-posts the loop while the session is active, even if the
                // refresh throws; otherwise it clears the flag so startRefresh can post it again.
                refreshScheduled = true;
                refreshConference();
            } finally {
                if (callSession != null && callSession.isActive()) {
                    handler.postDelayed(this, REFRESH_INTERVAL_MS);
                } else {
                    refreshScheduled = false;
                }
            }
        }
    };


    void setCallSession(VideoSession callSession) {
        this.callSession = callSession;
    }

    void stopRefresh() {
        handler.removeCallbacks(refreshRunnable);
        refreshScheduled = false;
    }

    void endConference() {
        // Skipped when there is no conference or it is already ENDED or FAILED. reset runs right
        // after subscribing, not after the response. The lambda's conference is the one returned,
        // not the field.
        if (conference != null && conference.getStatus() != CallStatus.ENDED && conference.getStatus() != CallStatus.FAILED) {
            conferenceApi.fetchConferenceEnd(conference.getId())
                    .subscribe(
                            conference -> LogUtils.logMessageWithArgs(ConferenceSessionManager.class,
                                    "End conference with id = {} and type {}, duration was {} seconds",
                                    conference.getId(),
                                    conference.getConferenceTypeDisplayName(),
                                    conference.getDurationInSeconds()
                            ),
                            errorHandler);

            reset();
        }
    }

    Conference getConference() {
        return conference;
    }

    long getConferenceId() {
        return conference != null ? conference.getId() : NO_CONFERENCE_ID;
    }

    void reset() {
        started = false;
        conference = null;
        // Timers are cancelled only in the case where startRefresh schedules them. The refresh
        // loop is left to stopRefresh, and a non-null session is required.
        if (!callSession.isAwaitingReceiver()) {
            handler.removeCallbacks(renewRunnable);
            handler.removeCallbacks(recoverRunnable);
        }
    }

    void startRefresh() {
        // started makes repeat calls no-ops until reset; refreshScheduled separately keeps a
        // second refresh loop from being posted while one is pending.
        if (started) {
            return;
        }
        started = true;

        if (!refreshScheduled) {
            handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
            refreshScheduled = true;
        }

        if (!callSession.isAwaitingReceiver()) {
            scheduleRenewal();
            // A non-null conference is required here.
            handler.postDelayed(recoverRunnable, (long) conference.getAuthorizedSeconds() * 1000);
        }
    }

    void setConference(Conference conference) {
        this.conference = conference;
    }

    private void onAuthorized(Conference conference) throws Exception {
        this.conference = conference;
        scheduleRenewal();
    }

    private void onAuthorizeError(Throwable e) throws Exception {
        e.printStackTrace();
        if (errorListener != null){
            errorListener.onError("Authorization failed: "+e.getMessage());
        }
    }


    interface ConferenceErrorListener {

        void onError(String errorMessage);

    }
}
