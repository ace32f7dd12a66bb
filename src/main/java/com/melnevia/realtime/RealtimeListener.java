/*
 * Receives PubNub messages, hands each one to a main-thread Handler, and turns the message's
 * action string into EventBus posts or a stored user update. message() is the only callback with a
 * body. The handler reads action and payload and calls dispatchEvent, so the switch and all Gson
 * mapping run on the main thread. The userId given at construction is used only to drop
 * availability changes about that user.
 */
package com.melnevia.realtime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.melnevia.event.PresenceEvent;
import com.melnevia.event.PubNubEvent;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.data.ProfileManager;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;
import com.pubnub.api.models.consumer.pubsub.objects.PNMembershipResult;
import com.pubnub.api.models.consumer.pubsub.objects.PNSpaceResult;
import com.pubnub.api.models.consumer.pubsub.objects.PNUserResult;

import org.greenrobot.eventbus.EventBus;

public class RealtimeListener extends SubscribeCallback {

    /**
     * Action strings matched in dispatchEvent; any other action is ignored because the switch has
     * no default branch.
     */
    private static final String BALANCE_CHANGE_EVENT = "users.balance_change";
    private static final String REQUEST_DECLINED_EVENT = "phrends.video_chat_request_decline";
    private static final String REQUEST_ACCEPTED_EVENT = "phrends.video_chat_request_accept";
    private static final String REQUEST_MISSED_EVENT = "phrends.video_chat_request_miss";
    private static final String CONFERENCE_ENDED_EVENT = "video_chat.conference_ended";
    private static final String SESSION_COMPLETED_EVENT = "video_chat.session_completed";
    private static final String RECHARGE_COMPLETED_CALLER_EVENT = "video_chat.recharge_completed_as_caller";
    private static final String RECHARGE_COMPLETED_RECEIVER_EVENT = "video_chat.recharge_completed_as_receiver";
    private static final String RECHARGE_INITIATED_CALLER_EVENT = "video_chat.recharge_initiated_as_caller";
    private static final String RECHARGE_INITIATED_RECEIVER_EVENT = "video_chat.recharge_initiated_as_receiver";
    private static final String VIDEO_CHAT_ALERT_EVENT = "realtime.video_chat_alert";
    private static final String PRIVATE_USER_CHANGE_EVENT = "users.private_user_change";
    private static final String AVAILABILITY_CHANGE_EVENT = "user:availability_change";
    private static final String NEW_MESSAGE_SENDER_EVENT = "realtime.new_message_for_sender";
    private static final String TYPING_EVENT = "text_chat.typing";
    private static final String NEW_MESSAGE_RECIPIENT_EVENT = "realtime.new_message_for_recipient";
    /**
     * Compared with the user id in availability payloads to filter them.
     */
    private final long userId;
    // Dispatches incoming realtime messages on the main thread
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj holds the JsonElement set by message(); it must be a JSON object with a
            // string action member and a payload member, or getAsJsonObject or getAsString throws
            // on the main thread. For example, an element with action text_chat.typing results in
            // dispatchEvent posting a PhrendIdEvent.
            JsonElement message = (JsonElement) msg.obj;
            String action = message.getAsJsonObject().get("action").getAsString();
            JsonElement payload = message.getAsJsonObject().get("payload");
            dispatchEvent(action, payload);
        }
    };
    /**
     * Taken from GsonProvider once at construction and reused for every payload.
     */
    private final Gson gson;

    public RealtimeListener(long userId) {
        this.userId = userId;
        gson = GsonProvider.getGson();
    }

    /**
     * Most cases deserialize payload into a PubNubEvent or PhrendUser type and post it, or a
     * wrapper built from it, to the default EventBus. Other cases ignore payload and post a newly
     * constructed event.
     */
    private void dispatchEvent(String action, JsonElement payload) {
        switch (action) {
            // Sender and recipient copies of a new message share the PhrendMessageEvent payload
            // shape but are posted as different types, ChatStartedEvent here and ChatEndedEvent
            // below.
            case NEW_MESSAGE_SENDER_EVENT:
                PubNubEvent.PhrendMessageEvent phrendStartedEvent = gson.fromJson(payload, PubNubEvent.PhrendMessageEvent.class);
                Message2 message = phrendStartedEvent.getMessage();
                Chat chat = phrendStartedEvent.getPhrend();

                EventBus.getDefault().post(new PresenceEvent.ChatStartedEvent(message, chat));
                break;

            case NEW_MESSAGE_RECIPIENT_EVENT:
                PubNubEvent.PhrendMessageEvent phrendEndedEvent = gson.fromJson(payload, PubNubEvent.PhrendMessageEvent.class);
                EventBus.getDefault().post(new PresenceEvent.ChatEndedEvent(phrendEndedEvent.getMessage(), phrendEndedEvent.getPhrend()));
                break;

            case TYPING_EVENT:
                // Only the sender id of a typing payload is forwarded.
                PubNubEvent.SenderEvent event = gson.fromJson(payload, PubNubEvent.SenderEvent.class);
                EventBus.getDefault().post(new PresenceEvent.PhrendIdEvent(event.getSenderId()));
                break;

            case AVAILABILITY_CHANGE_EVENT:
                PubNubEvent.PhrendAvailabilityChanged phrendAvailabilityChanged = gson.fromJson(payload, PubNubEvent.PhrendAvailabilityChanged.class);
                // Changes about this listener's own userId are dropped; with userId 42, a payload
                // for user 42 posts nothing, while one for user 43 is posted as parsed.
                if (phrendAvailabilityChanged.getUserId() != userId) {
                    EventBus.getDefault().post(phrendAvailabilityChanged);
                }
                break;

            case PRIVATE_USER_CHANGE_EVENT:
                // The user update is stored through ProfileManager and not posted, so no EventBus
                // subscriber is notified from here.
                PhrendUser user = gson.fromJson(payload, PhrendUser.class);
                ProfileManager.getInstance().saveUserState(user);
                break;

            case VIDEO_CHAT_ALERT_EVENT:
                PubNubEvent.VideoChatAlertMessage videoChatAlertMessage = gson.fromJson(payload, PubNubEvent.VideoChatAlertMessage.class);
                EventBus.getDefault().post(new VideoChatEvent.VideoChatAlertEvent(videoChatAlertMessage));
                break;

            // Both recharge-initiated variants post the same CallDeclinedEvent, and both completed
            // variants below post CallAcceptedEvent, so the caller or receiver distinction is not
            // passed on.
            case RECHARGE_INITIATED_CALLER_EVENT:
            case RECHARGE_INITIATED_RECEIVER_EVENT:
                EventBus.getDefault().post(new PubNubEvent.CallDeclinedEvent());
                break;

            case RECHARGE_COMPLETED_CALLER_EVENT:
            case RECHARGE_COMPLETED_RECEIVER_EVENT:
                EventBus.getDefault().post(new PubNubEvent.CallAcceptedEvent());
                break;

            case SESSION_COMPLETED_EVENT:
                PubNubEvent.ConferenceIdEvent conferenceIdEvent = gson.fromJson(payload, PubNubEvent.ConferenceIdEvent.class);
                EventBus.getDefault().post(conferenceIdEvent);
                break;

            case CONFERENCE_ENDED_EVENT:
                PubNubEvent.SessionDetailsEvent sessionDetailsEvent = gson.fromJson(payload, PubNubEvent.SessionDetailsEvent.class);
                EventBus.getDefault().post(sessionDetailsEvent);
                break;

            // None of the three request outcomes reads the payload; each posts an event built with
            // no arguments.
            case REQUEST_MISSED_EVENT:
                EventBus.getDefault().post(new PubNubEvent.ConferenceEndedEvent());
                break;

            case REQUEST_ACCEPTED_EVENT:
                EventBus.getDefault().post(new PubNubEvent.ConferenceUpdatedEvent());
                break;

            case REQUEST_DECLINED_EVENT:
                EventBus.getDefault().post(new PubNubEvent.ConferenceStartedEvent());
                break;

            case BALANCE_CHANGE_EVENT:
                PubNubEvent.BalanceEvent balanceEvent = gson.fromJson(payload, PubNubEvent.BalanceEvent.class);
                EventBus.getDefault().post(balanceEvent);
                break;
        }
    }

    /**
     * The status, presence, signal and object callbacks are left empty, so connection status
     * changes and presence updates produce no events here.
     */
    @Override
    public void status(PubNub pubNub, PNStatus pnStatus) {

    }

    @Override
    public void presence(PubNub pubNub, PNPresenceEventResult pnPresenceEventResult) {

    }

    @Override
    public void signal(PubNub pubNub, PNSignalResult pnSignalResult) {
    }

    @Override
    public void user(PubNub pubNub, PNUserResult pnUserResult) {
    }

    @Override
    public void space(PubNub pubNub, PNSpaceResult pnSpaceResult) {
    }

    @Override
    public void membership(PubNub pubNub, PNMembershipResult pnMembershipResult) {
    }

    @Override
    public void messageAction(PubNub pubNub, PNMessageActionResult pnMessageActionResult) {
    }

    @Override
    public void message(PubNub pubNub, PNMessageResult pnMessageResult) {
        // The SDK already delivers the message as a JsonElement, so no parsing happens before the
        // hand-off.
        JsonElement message = pnMessageResult.getMessage();
        // Message.obtain takes a pooled Message already targeted at the handler; sendToTarget
        // queues it on the main looper, so messages are dispatched one at a time in the order they
        // were queued.
        Message msg = Message.obtain(handler);
        msg.obj = message;
        msg.sendToTarget();
    }
}
