/*
 * Event types for the video call flow, all under VideoChatEvent. Some hand over OpenTok Publisher
 * or Subscriber objects, and VideoChatAlertEvent wraps a PubNubEvent.VideoChatAlertMessage so that
 * payload can travel as a VideoChatEvent. Many call-stage events carry no data. Fields are set in
 * constructors and read through getters, but the fields of VideoEnabledEvent and MutedEvent are
 * neither private nor final.
 */
package com.melnevia.event;

import com.opentok.android.Publisher;
import com.opentok.android.Subscriber;
import com.melnevia.model.profile.error.ApiError;

public interface VideoChatEvent extends Event {

    class SessionStartedEvent implements VideoChatEvent {
        public SessionStartedEvent() {
        }
    }

    class StreamCreatedEvent implements VideoChatEvent {
        public StreamCreatedEvent() {
        }
    }

    class StreamDestroyedEvent implements VideoChatEvent {
        public StreamDestroyedEvent() {
        }
    }

    /**
     * Passes the OpenTok Publisher by reference, so receivers act on the same object the sender
     * holds, not a copy.
     */
    class PublisherEvent implements VideoChatEvent {
        private final Publisher publisher;

        public PublisherEvent(Publisher publisher) {
            this.publisher = publisher;
        }

        public Publisher getPublisher() {
            return publisher;
        }
    }

    /**
     * Passes the Subscriber by reference in the same way.
     */
    class SubscriberEvent implements VideoChatEvent {
        private final Subscriber subscriber;

        public SubscriberEvent(Subscriber subscriber) {
            this.subscriber = subscriber;
        }

        public Subscriber getSubscriber() {
            return subscriber;
        }
    }

    class ErrorMessageEvent implements VideoChatEvent {
        private final String message;

        public ErrorMessageEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Holds an ApiError under the name profile, the same shape as Event.ProfileEvent but a
     * separate type.
     */
    class PhrendProfileEvent implements VideoChatEvent {
        private final ApiError profile;

        public PhrendProfileEvent(ApiError profile) {
            this.profile = profile;
        }

        public ApiError getProfile() {
            return profile;
        }
    }

    /**
     * Wraps the Gson payload without copying, so setters called on the alert later change what
     * every holder sees.
     */
    class VideoChatAlertEvent implements VideoChatEvent {
        private final PubNubEvent.VideoChatAlertMessage alert;

        public VideoChatAlertEvent(PubNubEvent.VideoChatAlertMessage alert) {
            this.alert = alert;
        }

        public PubNubEvent.VideoChatAlertMessage getAlert() {
            return alert;
        }
    }

    class CallStartedEvent implements VideoChatEvent {
        public CallStartedEvent() {
        }
    }

    class CallConnectedEvent implements VideoChatEvent {
        public CallConnectedEvent() {
        }
    }

    class CallEndedEvent implements VideoChatEvent {
        public CallEndedEvent() {
        }
    }

    class CallMissedEvent implements VideoChatEvent {
        public CallMissedEvent() {
        }
    }

    class CallRejectedEvent implements VideoChatEvent {
        public CallRejectedEvent() {
        }
    }

    class CallDisconnectedEvent implements VideoChatEvent {
        public CallDisconnectedEvent() {
        }
    }

    /**
     * Pairs a call id with a flag that is stored as finalState and read through isFinal.
     */
    class CallDurationEvent implements VideoChatEvent {
        private final long callId;
        private final boolean finalState;

        public CallDurationEvent(long callId, boolean finalState) {
            this.callId = callId;
            this.finalState = finalState;
        }

        public long getCallId() {
            return callId;
        }

        public boolean isFinal() {
            return finalState;
        }

    }

    class CallRingingEvent implements VideoChatEvent {
        public CallRingingEvent() {
        }
    }

    /**
     * Carries only a call id; unlike CallDurationEvent, it has no final flag.
     */
    class CallTimerEvent implements VideoChatEvent {
        private final long callId;

        public CallTimerEvent(long callId) {
            this.callId = callId;
        }

        public long getCallId() {
            return callId;
        }
    }

    class CameraToggledEvent implements VideoChatEvent {
        private final boolean cameraOn;

        public CameraToggledEvent(boolean cameraOn) {
            this.cameraOn = cameraOn;
        }

        public boolean isCameraOn() {
            return cameraOn;
        }
    }

    /**
     * enabled is package-private and not final, so any class in com.melnevia.event can change it
     * after the event is built.
     */
    class VideoEnabledEvent implements VideoChatEvent {
        boolean enabled;

        public VideoEnabledEvent(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * muted is likewise package-private and not final, so any class in this package can change it
     * after construction.
     */
    class MutedEvent implements VideoChatEvent {
        boolean muted;

        public MutedEvent(boolean muted) {
            this.muted = muted;
        }

        public boolean isMuted() {
            return muted;
        }
    }
}
