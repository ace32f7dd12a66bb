/*
 * Event types for the messaging screens, all under MessageEvent so code can test for the whole
 * group or for single subclasses with instanceof. Each type keeps its constructor arguments in
 * final fields and returns them through getters with no checks, so null values pass through
 * unchanged. ChatRoomEvent and ChatRoomClosedEvent hold the same Photo and differ only by class.
 */
package com.melnevia.event;

import com.melnevia.instagram.auth.model.Account;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.instagram.photos.model.Photo;

import java.util.ArrayList;

public interface MessageEvent extends Event {

    class ConversationItemEvent implements MessageEvent {
        private final Account conversation;

        public ConversationItemEvent(Account conversation) {
            this.conversation = conversation;
        }

        public Account getConversation() {
            return conversation;
        }
    }

    /**
     * Pairs a message with its index; the index is stored as given, with no bounds check against
     * any list.
     */
    class MessageItemEvent implements MessageEvent {
        private final ChatMessageItem item;
        private final int position;

        public MessageItemEvent(ChatMessageItem item, int position) {
            this.item = item;
            this.position = position;
        }

        public ChatMessageItem getItem() {
            return item;
        }

        public int getPosition() {
            return position;
        }
    }

    class ChatRoomEvent implements MessageEvent {
        private final Photo room;

        public ChatRoomEvent(Photo room) {
            this.room = room;
        }

        public Photo getRoom() {
            return room;
        }
    }

    class ChatRoomClosedEvent implements MessageEvent {
        private final Photo room;

        public ChatRoomClosedEvent(Photo room) {
            this.room = room;
        }

        public Photo getRoom() {
            return room;
        }
    }

    class MessageNoneEvent implements MessageEvent {
        public MessageNoneEvent() {
        }
    }

    class MessagesClearedEvent implements MessageEvent {
        public MessagesClearedEvent() {
        }
    }

    /**
     * Like MessageItemEvent, but ties the index to a room instead of a message.
     */
    class MessagePositionEvent implements MessageEvent {
        private final Photo room;
        private final int position;

        public MessagePositionEvent(Photo room, int position) {
            this.room = room;
            this.position = position;
        }

        public Photo getRoom() {
            return room;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * The list reference is kept as passed, not copied, so changes made later by the sender or by
     * any receiver are seen by every holder of this event.
     */
    class MessagesLoadedEvent implements MessageEvent {
        private final ArrayList<ChatMessageItem> messages;

        public MessagesLoadedEvent(ArrayList<ChatMessageItem> messages) {
            this.messages = messages;
        }

        public ArrayList<ChatMessageItem> getMessages() {
            return messages;
        }
    }
}
