/*
 * Loads a chat partner, either by user id or by suggestion uuid, and turns the partner's flags
 * into two CallState values. It pushes both to the held ChatContract.ChatPresenter: the phone
 * state through onIncomingCall and the video state through onOutgoingCall. The partner's
 * availability channel name is stored and later handed over by showOfflineState and finishChat.
 * showCallEnded registers the object on the default EventBus so onAvailabilityChangedEvent can
 * recompute both states from live events; dispose unregisters it and clears the collected Rx
 * subscriptions.
 */
package com.melnevia.screens.chat.single_chat;

import android.text.TextUtils;

import com.melnevia.model.ToggleState;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.PageStateResponse;
import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.PubNubEvent;
import com.melnevia.screens.calls.audio.CallState;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

/**
 * Presenter for a single chat. Tracks the partner's phone and video call states
 * and the partner's availability channel.
 */

public class SingleChatPresenter implements ChatContract.ChatView {

    /**
     * Holds the subscriptions made by showError and openUserProfile. clear() in dispose cancels
     * them but leaves the container usable.
     */
    private final CompositeDisposable disposables;
    /**
     * Set only by handleChatState, so it is null until a partner loads; while null,
     * showOfflineState and finishChat log a warning and return.
     */
    private String channelName;

    /**
     * Last video state passed to updateStatus. It is null before the first one, and isCallActive
     * treats null as active.
     */
    private CallState status;
    private ChatContract.ChatPresenter view;
    private final Consumer<Throwable> errorHandler = (throwable) -> handleError(throwable);

    /**
     * @param chatPresenterView - presenter View
     */
    public SingleChatPresenter(ChatContract.ChatPresenter chatPresenterView) {
        this.view = chatPresenterView;
        disposables = new CompositeDisposable();
    }

    /**
     * Phone call state of the partner; OFF unless the current user has an active milestone.
     */
    private CallState resolveCurrentStatus(PhrendUser partner) {
        CallState result = CallState.OFF;
        PhrendUser user = ProfileManager.getInstance().getCurrentUser();
        // With no current user, it posts ProfileOpenedEvent and returns OFF without looking at the
        // partner.
        if (user == null) {
            EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
            return result;
        }

        // Example: phone enabled but busy on a video call gives BUSY. Phone disabled gives ARRANGE
        // whatever the busy flags are. No active milestone keeps OFF.
        if (user.hasActiveMilestone()) {
            boolean busy = partner.isBusyOnPhoneCall() || partner.isBusyOnVideoCall();
            result = partner.isPhoneCallEnabled() ? busy ? CallState.BUSY
                    : CallState.ON
                    : CallState.ARRANGE;
        }
        return result;
    }

    /**
     * Video call state of the given user.
     */
    private CallState mapStatus(PhrendUser user) {
        // Checks run in order, so a disabled video call overrides everything and unavailability
        // overrides busy. Enabled, not available now and busy on a phone call gives ARRANGE, not
        // BUSY.
        if (!user.isVideoCallEnabled()) {
            return CallState.OFF;
        } else if (!user.isAvailableNow()) {
            return CallState.ARRANGE;
        } else if (user.isBusyOnVideoCall() || user.isBusyOnPhoneCall()) {
            return CallState.BUSY;
        } else {
            return CallState.ON;
        }
    }

    /**
     * Pushes one partner record in sequence: the record itself, then the phone state, then the
     * video state via updateStatus so that status stays in step, and finally the remembered
     * channel name.
     */
    private void handleChatState(PhrendRecord phrend) {
        PhrendUser user = phrend.getPhrendUser();

        view.onMessageReceived(phrend);
        view.onIncomingCall(resolveCurrentStatus(user));
        updateStatus(mapStatus(user));

        this.channelName = user.getAvailabilityChannelName();
        this.view.showMessage(channelName);
    }

    private void onChatResponse(PageStateResponse chatState) throws Exception {
        handleChatState(chatState.getSelectedPhrend());
    }

    /**
     * An IOException is dropped silently. Any other failure prints its stack trace and calls
     * loadMessages on the held object.
     */
    private void handleError(Throwable throwable) throws Exception {
        if (!(throwable instanceof IOException)) {
            throwable.printStackTrace();
            view.loadMessages();
        }
    }

    @Override
    public void start() {

    }

    private void updateStatus(CallState state) {
        this.status = state;
        view.onOutgoingCall(state);
    }

    @Override
    public void showCallEnded() {
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isCallActive() {
        // Only ARRANGE returns false, after calling onResume2. OFF, ON, BUSY and a still-null
        // status all return true.
        if (status == CallState.ARRANGE) {
            view.onResume2();
            return false;
        }

        return true;
    }

    @Override
    public void showOfflineState() {
        if (TextUtils.isEmpty(channelName)) {
            Timber.w("Can't unsubscribe, Pubnub channel null");
            return;
        }

        view.setPubNubService(channelName);
    }

    @Override
    public void dispose() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Override
    public void finishChat() {
        if (TextUtils.isEmpty(channelName)) {
            Timber.w("Can't subscribe, Pubnub channel null");
            return;
        }
        this.view.showMessage(channelName);
    }

    /**
     * Updates the phone and video call states (OFF | ON | ARRANGE | BUSY)
     * when the partner's availability changes.
     *
     * @param event - {@link PubNubEvent.PhrendAvailabilityChanged}
     */
    @Subscribe
    public void onAvailabilityChangedEvent(PubNubEvent.PhrendAvailabilityChanged event) {
        // Uses the same mapping as resolveCurrentStatus and mapStatus, but reads the event instead
        // of a user. Phone counts as enabled only when getPhone() is ON, while video counts as
        // enabled for any value other than OFF.
        CallState status = CallState.OFF;
        boolean busy = event.isBusyOnPhoneCall() || event.isBusyOnVideoCall();
        PhrendUser user = ProfileManager.getInstance().getCurrentUser();

        if (user == null) {
            EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
        }
        if (user != null && user.hasActiveMilestone()) {
            status = event.getPhone() == ToggleState.ON
                    ? busy ? CallState.BUSY
                    : CallState.ON
                    : CallState.ARRANGE;
        }

        view.onIncomingCall(status);
        // Reset so the video result does not inherit the phone result computed above.
        status = CallState.OFF;
        if (event.getVideo() != ToggleState.OFF) {
            status = (!event.isAvailableNow())
                    ? CallState.ARRANGE
                    : busy ? CallState.BUSY
                    : CallState.ON;
        }

        updateStatus(status);
    }

    @Override
    public void showError(String sugUuid) {
        MessagingRepository chatsInteractor = MessagingRepository.getInstance();
        // An IOException from getSuggestion falls back to getSuggestionText with the same uuid.
        // Other errors pass through unchanged to errorHandler.
        Disposable disposable = chatsInteractor.getSuggestion(sugUuid)
                .onErrorResumeNext(throwable -> throwable instanceof IOException
                        ? chatsInteractor.getSuggestionText(sugUuid)
                        : Single.error(throwable))
                .compose(RxTransformers.applySchedulersSingle())
                .subscribe(this::onChatResponse, errorHandler);
        disposables.add(disposable);
    }

    /**
     * Loads the chat partner with the given id and shows its state.
     *
     * @param userId - id of the chat partner
     */
    @Override
    public void openUserProfile(long userId) {
        // Errors go through RxTransformers.handleErrorsSingle with the held object. Anything that
        // still reaches subscribe is only printed and never reaches handleError.
        Disposable disposable = MessagingRepository.getInstance()
                .getChatPartner(userId)
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(this::handleChatState, Throwable::printStackTrace);
        disposables.add(disposable);
    }
}
