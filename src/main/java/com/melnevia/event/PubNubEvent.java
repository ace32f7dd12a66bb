/*
 * Gson-decoded message types, whose SerializedName annotations map snake_case JSON keys onto
 * private fields, plus signal events with no data. Gson fills the fields by reflection, so a key
 * absent from the JSON leaves its field at the Java default: 0, false or null. Most types
 * implement PubNubEvent. VideoChatAlertMessage, PhrendMessageEvent and SenderEvent do not, so they
 * are plain payloads; VideoChatEvent.VideoChatAlertEvent wraps the first. In this file,
 * VideoChatAlertMessage is the type with setters and value-based equals and hashCode.
 */
package com.melnevia.event;

import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.model.ToggleState;

public interface PubNubEvent extends Event {

    /**
     * No constructor or setter here sets id, so outside Gson an instance made with new reports 0.
     */
    class ConferenceIdEvent implements PubNubEvent {
        @com.google.gson.annotations.SerializedName("id")
        private long id;

        public long getId() {
            return id;
        }
    }

    /**
     * Alert payload about a video chat between a caller and a receiver. status is kept as the raw
     * JSON string, and the consumed-funds figure is a string too, so callers parse it before doing
     * arithmetic.
     */
    class VideoChatAlertMessage {

        @com.google.gson.annotations.SerializedName("id")
        private long id;
        @com.google.gson.annotations.SerializedName("status")
        private String status;
        @com.google.gson.annotations.SerializedName("caller")
        private PhrendUser caller;
        @com.google.gson.annotations.SerializedName("receiver")
        private PhrendUser receiver;
        @com.google.gson.annotations.SerializedName("inverse_phrend")
        private InversePhrend inversePhrend;
        @com.google.gson.annotations.SerializedName("funds_consumed_by_ended_conferences")
        private String fundsConsumedByEndedConferences;

        /**
         * Lets a subclass refuse equality: equals asks the other object's canEqual about this one,
         * so a subclass that overrides it to require its own type keeps equals symmetric.
         */
        protected boolean canEqual(Object object) {
            return object instanceof VideoChatAlertMessage;
        }

        public PhrendUser getCaller() {
            return caller;
        }

        public String getFundsConsumedByEndedConferences() {
            return fundsConsumedByEndedConferences;
        }

        public long getId() {
            return id;
        }

        public InversePhrend getInversePhrend() {
            return inversePhrend;
        }


        /**
         * Compares id first, then status, caller, receiver, inversePhrend and funds in turn, each
         * null-safe: two nulls are equal, and a null never equals a non-null. Keep this method and
         * hashCode on the same fields so that equal objects always hash the same.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof VideoChatAlertMessage)) return false;
            VideoChatAlertMessage other = (VideoChatAlertMessage) object;
            if (!other.canEqual((Object) this)) return false;
            if (this.getId() != other.getId()) return false;
            Object this$status = this.getStatus();
            Object other$status = other.getStatus();
            if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
            Object this$caller = this.getCaller();
            Object other$caller = other.getCaller();
            if (this$caller == null ? other$caller != null : !this$caller.equals(other$caller)) return false;
            Object this$receiver = this.getReceiver();
            Object other$receiver = other.getReceiver();
            if (this$receiver == null ? other$receiver != null : !this$receiver.equals(other$receiver)) return false;
            Object this$inversePhrend = this.getInversePhrend();
            Object other$inversePhrend = other.getInversePhrend();
            if (this$inversePhrend == null ? other$inversePhrend != null : !this$inversePhrend.equals(other$inversePhrend))
                return false;
            Object this$fundsConsumedByEndedConferences = this.getFundsConsumedByEndedConferences();
            Object other$fundsConsumedByEndedConferences = other.getFundsConsumedByEndedConferences();
            if (this$fundsConsumedByEndedConferences == null ? other$fundsConsumedByEndedConferences != null : !this$fundsConsumedByEndedConferences.equals(other$fundsConsumedByEndedConferences))
                return false;
            return true;
        }

        public PhrendUser getReceiver() {
            return receiver;
        }

        public String getStatus() {
            return status;
        }

        public void setCaller(PhrendUser caller) {
            this.caller = caller;
        }

        public void setFundsConsumedByEndedConferences(String fundsConsumedByEndedConferences) {
            this.fundsConsumedByEndedConferences = fundsConsumedByEndedConferences;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInversePhrend(InversePhrend inversePhrend) {
            this.inversePhrend = inversePhrend;
        }

        public void setReceiver(PhrendUser receiver) {
            this.receiver = receiver;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * Folds the same six fields in the same order, starting from 1 and multiplying by 59 each
         * step; a null field adds 43, and int overflow wraps silently. The long id is reduced to
         * an int by xoring its high and low halves. For id 1 the running value is 1*59+1 = 60, and
         * a null status then gives 60*59+43 = 3583.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            long $id = this.getId();
            result = result * PRIME + (int) ($id >>> 32 ^ $id);
            Object $status = this.getStatus();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            Object $caller = this.getCaller();
            result = result * PRIME + ($caller == null ? 43 : $caller.hashCode());
            Object $receiver = this.getReceiver();
            result = result * PRIME + ($receiver == null ? 43 : $receiver.hashCode());
            Object $inversePhrend = this.getInversePhrend();
            result = result * PRIME + ($inversePhrend == null ? 43 : $inversePhrend.hashCode());
            Object $fundsConsumedByEndedConferences = this.getFundsConsumedByEndedConferences();
            result = result * PRIME + ($fundsConsumedByEndedConferences == null ? 43 : $fundsConsumedByEndedConferences.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // String concatenation prints any null field as the text null and calls toString on
            // the nested objects.
            return "PubNubEvent.VideoChatAlertEvent(mId=" + this.getId() + ", mStatus=" + this.getStatus() + ", mCaller=" + this.getCaller() + ", mReceiver=" + this.getReceiver() + ", mInversePhrend=" + this.getInversePhrend() + ", mFundsConsumedByEndedConferences=" + this.getFundsConsumedByEndedConferences() + ")";
        }

        /**
         * Holds the three ids of the inverse_phrend JSON object, mapped from its id, user_id and
         * phrend_user_id keys.
         */
        public static class InversePhrend {

            @com.google.gson.annotations.SerializedName("id")
            private long id;

            @com.google.gson.annotations.SerializedName("user_id")
            private long userId;

            @com.google.gson.annotations.SerializedName("phrend_user_id")
            private long phrendUserId;
        }
    }

    /**
     * Pairs a Message2 with a Chat under the JSON keys message and phrend, so the Chat is read
     * through getPhrend.
     */
    class PhrendMessageEvent {

        @com.google.gson.annotations.SerializedName("message")
        private Message2 message;

        @com.google.gson.annotations.SerializedName("phrend")
        private Chat phrend;

        public Message2 getMessage() {
            return message;
        }

        public Chat getPhrend() {
            return phrend;
        }
    }

    /**
     * Availability update for one user. The JSON key new_chat maps to the field chat, read through
     * getChat, beside the phone and video ToggleState values. The three booleans read false when
     * their keys are missing.
     */
    class PhrendAvailabilityChanged implements PubNubEvent {

        @com.google.gson.annotations.SerializedName("user_id")
        private long userId;
        @com.google.gson.annotations.SerializedName("busy_on_video_call")
        private boolean busyOnVideoCall;
        @com.google.gson.annotations.SerializedName("busy_on_phone_call")
        private boolean busyOnPhoneCall;
        @com.google.gson.annotations.SerializedName("phone")
        private ToggleState phone;
        @com.google.gson.annotations.SerializedName("video")
        private ToggleState video;
        @com.google.gson.annotations.SerializedName("new_chat")
        private ToggleState chat;
        @com.google.gson.annotations.SerializedName("available_now")
        private boolean availableNow;

        public ToggleState getChat() {
            return chat;
        }

        public ToggleState getPhone() {
            return phone;
        }

        public long getUserId() {
            return userId;
        }

        public ToggleState getVideo() {
            return video;
        }

        public boolean isAvailableNow() {
            return availableNow;
        }

        public boolean isBusyOnPhoneCall() {
            return busyOnPhoneCall;
        }

        public boolean isBusyOnVideoCall() {
            return busyOnVideoCall;
        }

        @Override
        public String toString() {
            return "PubNubEvent.PhrendAvailabilityChanged(mUserId=" + this.getUserId() + ", mBusyOnVideoCall=" + this.isBusyOnVideoCall() + ", mBusyOnPhoneCall=" + this.isBusyOnPhoneCall() + ", mPhoneState=" + this.getPhone() + ", mVideoState=" + this.getVideo() + ", mChatState=" + this.getChat() + ", mAvailableNow=" + this.isAvailableNow() + ")";
        }
    }

    /**
     * Wallet figures: balance, available_balance and deposit_balance stay strings as sent, while
     * available_sips is decoded as an int and reads 0 when absent.
     */
    class BalanceEvent implements PubNubEvent {

        @com.google.gson.annotations.SerializedName("balance")
        private String balance;

        @com.google.gson.annotations.SerializedName("available_balance")
        private String availableBalance;

        @com.google.gson.annotations.SerializedName("available_sips")
        private int availableSips;

        @com.google.gson.annotations.SerializedName("deposit_balance")
        private String depositBalance;

        public String getAvailableBalance() {
            return availableBalance;
        }

        public int getAvailableSips() {
            return availableSips;
        }

        public String getBalance() {
            return balance;
        }

        public String getDepositBalance() {
            return depositBalance;
        }
    }

    /**
     * Carries only sender_id; a message without that key yields 0, so a sender id of 0 cannot be
     * told apart from a missing key.
     */
    class SenderEvent {

        @com.google.gson.annotations.SerializedName("sender_id")
        private long senderId;

        public long getSenderId() {
            return senderId;
        }
    }

    /**
     * Same shape as ConferenceIdEvent, an id filled by Gson, but a separate class, so the two are
     * told apart by type.
     */
    class SessionDetailsEvent implements PubNubEvent {

        @com.google.gson.annotations.SerializedName("id")
        private long id;

        public long getId() {
            return id;
        }
    }

    /**
     * The five events from here on carry no data; only their classes tell them apart.
     */
    class ConferenceStartedEvent implements PubNubEvent {
        public ConferenceStartedEvent() {
        }
    }

    class ConferenceEndedEvent implements PubNubEvent {
        public ConferenceEndedEvent() {
        }
    }

    class ConferenceUpdatedEvent implements PubNubEvent {
        public ConferenceUpdatedEvent() {
        }
    }

    class CallAcceptedEvent implements PubNubEvent {
        public CallAcceptedEvent() {
        }
    }

    class CallDeclinedEvent implements PubNubEvent {
        public CallDeclinedEvent() {
        }
    }
}
