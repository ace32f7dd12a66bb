/*
 * Event types about other users' presence and chat state. Several wrap a Message2 under the name
 * phrend; others carry just an id, a name, a flag, a list or a count. Values are stored in final
 * fields as given, with no null or range checks.
 */
package com.melnevia.event;

import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.Message2;

import java.util.List;

public interface PresenceEvent extends Event {

    /**
     * PhrendEvent and PhrendStatusEvent below have the same shape, a single Message2, and differ
     * only by class.
     */
    class PhrendEvent implements PresenceEvent {
        private final Message2 phrend;

        public PhrendEvent(Message2 phrend) {
            this.phrend = phrend;
        }

        public Message2 getPhrend() {
            return phrend;
        }
    }

    class PhrendStatusEvent implements PresenceEvent {
        private final Message2 phrend;

        public PhrendStatusEvent(Message2 phrend) {
            this.phrend = phrend;
        }

        public Message2 getPhrend() {
            return phrend;
        }
    }

    /**
     * ChatEndedEvent and ChatStartedEvent both pair a Message2 with a Chat; either may be null,
     * since the constructor does not check.
     */
    class ChatEndedEvent implements PresenceEvent {
        private final Message2 phrend;
        private final Chat chat;

        public ChatEndedEvent(Message2 phrend, Chat chat) {
            this.phrend = phrend;
            this.chat = chat;
        }

        public Chat getChat() {
            return chat;
        }

        public Message2 getPhrend() {
            return phrend;
        }
    }

    class ChatStartedEvent implements PresenceEvent {
        private final Message2 phrend;
        private final Chat chat;

        public ChatStartedEvent(Message2 phrend, Chat chat) {
            this.phrend = phrend;
            this.chat = chat;
        }

        public Chat getChat() {
            return chat;
        }

        public Message2 getPhrend() {
            return phrend;
        }
    }

    class PhrendIdEvent implements PresenceEvent {
        private final long phrendId;

        public PhrendIdEvent(long phrendId) {
            this.phrendId = phrendId;
        }

        public long getPhrendId() {
            return phrendId;
        }
    }

    class PhrendNameEvent implements PresenceEvent {
        private final String name;

        public PhrendNameEvent(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Carries one user's id together with a boolean online state for that id.
     */
    class PhrendOnlineEvent implements PresenceEvent {
        private final long phrendId;
        private final boolean online;

        public PhrendOnlineEvent(long phrendId, boolean online) {
            this.phrendId = phrendId;
            this.online = online;
        }

        public long getPhrendId() {
            return phrendId;
        }

        public boolean isOnline() {
            return online;
        }
    }

    /**
     * Holds two Message2 values in a fixed order, first then second, and the getters return them
     * in that order.
     */
    class PhrendPairEvent implements PresenceEvent {
        private final Message2 first;
        private final Message2 second;

        public PhrendPairEvent(Message2 first, Message2 second) {
            this.first = first;
            this.second = second;
        }

        public Message2 getFirst() {
            return first;
        }

        public Message2 getSecond() {
            return second;
        }
    }

    /**
     * The list is kept by reference, not copied. Its ids are boxed Long values, so compare them
     * with equals or after unboxing, not with ==, which compares object identity for values
     * outside the small cache.
     */
    class OnlineIdsEvent implements PresenceEvent {
        private final List<Long> onlineIds;

        public OnlineIdsEvent(List<Long> onlineIds) {
            this.onlineIds = onlineIds;
        }

        public List<Long> getOnlineIds() {
            return onlineIds;
        }
    }

    /**
     * Counts are plain ints stored as given; nothing here keeps them non-negative.
     */
    class ChatCountEvent implements PresenceEvent {
        private final int chatCount;

        public ChatCountEvent(int chatCount) {
            this.chatCount = chatCount;
        }

        public int getChatCount() {
            return chatCount;
        }
    }

    class UnreadCountEvent implements PresenceEvent {
        private final int unreadCount;

        public UnreadCountEvent(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
