/*
 * Keeps the message list of one conversation in a Realm database, capped in size, and announces
 * changes over EventBus. The constructor asks for the current user's id, then finds or creates the
 * RealmChat row for this user and opponent and trims its list; the list methods all work on that
 * one chat object. Writers other than markAsPending open and commit their own Realm transaction,
 * so they must not be called while another transaction on this Realm is open, and the create
 * methods commit before calling addMessage for that reason. After inserts, merges and replacements
 * the list is re-sorted with Collections.sort, so order comes from Message2's natural ordering.
 */
package com.melnevia.screens.chat;

import android.net.Uri;

import com.melnevia.MelneviaApplication;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageType;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.PresenceEvent;
import com.melnevia.storage.realm.RealmChat;

import io.realm.Realm;
import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ChatMessageStore {

    private final Realm realm;
    private final long opponentChatId;
    /**
     * Upper bound on stored messages, enforced by trimMessages removing entries from the end of
     * the list.
     */
    private static final int MAX_MESSAGES = 200;
    private RealmChat chat;
    /**
     * Set by onUserLoaded when the profile fetch emits; until then it holds the default 0, and
     * findChat, createChat and new messages use whatever value it has at that moment.
     */
    private long userId;

    public ChatMessageStore(long opponentChatId) {
        realm = MelneviaApplication.getInstance().getRealm();

        // userId holds the fetched id for the lookup below only if fetchCurrentUser emits during
        // subscribe; otherwise the lookup runs with userId still 0 and the value arrives later.
        ProfileManager.getInstance()
                .fetchCurrentUser()
                .subscribe(this::onUserLoaded, Throwable::printStackTrace);

        this.opponentChatId = opponentChatId;
        chat = findChat();
        if (chat == null) { // Chat doesn't exist in the database yet
            chat = createChat();
        }

        // Runs on every construction, so a chat loaded from the database is cut back to the cap
        // before any reads.
        trimMessages();
    }

    /**
     * Upserts each incoming message into toList by id: a match on getId is replaced in place,
     * anything else is appended at the end, so order is left to the caller's sort. Runs inside the
     * caller's transaction.
     */
    private void mergeMessages(List<Message2> messages, RealmList<Message2> toList) {
        for (Message2 message : messages) {
            boolean found = false;
            for (Message2 chatMessage : toList) {
                if (chatMessage.getId() == message.getId()) {  // Message already exists in the list
                    found = true;

                    // Replace with the new one
                    int index = toList.indexOf(message);
                    toList.set(index, message);
                    break;
                }
            }

            if (!found) {
                toList.add(message);
            }
        }
    }

    private void trimMessages() {
        realm.beginTransaction();
        RealmList<Message2> messages = chat.getChatMessages();
        if (messages != null && !messages.isEmpty()) {
            if (messages.size() > MAX_MESSAGES) {
                // Walks from the last index down, so removing an element never shifts the
                // positions still to be visited.
                for (int i = messages.size() - 1; i > 0 && i > MAX_MESSAGES; i--) {
                    messages.remove(i);
                }

                // Each branch commits, so the transaction begun above is closed on every path,
                // including an empty or null list.
                realm.commitTransaction();
            } else {
                realm.commitTransaction();
            }

        } else {
            realm.commitTransaction();
        }
    }

    /**
     * Linear scan comparing getId alone rather than object equality; returns -1 when no message
     * has that id.
     */
    private int indexOfMessage(RealmList<Message2> messages, long messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() == messageId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Filters on both owner and opponent, so the same opponent under different logged-in users
     * gets separate chats.
     */
    private RealmChat findChat() {
        return realm.where(RealmChat.class)
                .equalTo("mUserId", userId)
                .equalTo("mOpponentChatId", opponentChatId)
                .findFirst();
    }

    private RealmChat createChat() {
        realm.beginTransaction();

        RealmList<Message2> messages = new RealmList<>();
        RealmChat chat;
        // Primary key mixes both ids, e.g. userId 7 and opponentChatId 42 give 7 * 100 + 42 = 742.
        chat = realm.createObject(RealmChat.class, userId * 100 + opponentChatId);
        chat.setUserId(userId);
        chat.setOpponentChatId(opponentChatId);
        chat.setChatMessages(messages);

        realm.commitTransaction();
        return chat;
    }

    private void onUserLoaded(PhrendUser user) throws Exception {
        this.userId = user.getId();
    }

    public void addMessage(Message2 message) {
        try {
            realm.beginTransaction();

            if (chat.getChatMessages() == null) {
                RealmList<Message2> messages = new RealmList<>();
                // A managed message is added as is; an unmanaged one goes through
                // realm.copyToRealmOrUpdate first.
                messages.add(message.isManaged() ? message : realm.copyToRealmOrUpdate(message));
                chat.setChatMessages(messages);
                EventBus.getDefault().post(new PresenceEvent.PhrendEvent(message));
            } else {
                // The managed result, not the argument, is what gets checked and inserted, so a
                // detached message is first saved or updated by its primary key.
                Message2 message2 = realm.copyToRealmOrUpdate(message);

                if (!chat.getChatMessages()
                        .contains(message2)) {
                    // Inserted at the head and then sorted, so the head position is only
                    // temporary; the event fires only when the message was not already in the
                    // list.
                    chat.getChatMessages()
                            .add(0, message2);
                    Collections.sort(chat.getChatMessages());
                    EventBus.getDefault().post(new PresenceEvent.PhrendEvent(message));
                }

            }
        } catch (Exception error) {
            error.printStackTrace();
        } finally {
            // Runs on success and on error alike, so every realm.beginTransaction() in this method is
            // paired with realm.commitTransaction().
            realm.commitTransaction();
        }
    }

    /**
     * Returns a detached ArrayList copy of up to count messages following the anchor id, or the
     * first count when messageId is 0; an unknown anchor gives an empty list.
     */
    public List<Message2> getMessagesAfter(long messageId, int count) {
        List<Message2> filteredItems;
        RealmList<Message2> messages = chat.getChatMessages();

        if (messageId == 0) { // No anchor message. Give the first count messages
            if (messages.size() <= count) {
                filteredItems = new ArrayList<>(messages);
            } else {
                filteredItems = new ArrayList<>(messages.subList(0, count));
            }
        } else {
            int fromIndex = indexOfMessage(messages, messageId);

            if (fromIndex == -1) {
                return new ArrayList<>();
            }

            if (messages.size() <= (fromIndex + count)) { // Not enough messages. Just get remaining items
                // The pre-increment leaves the anchor itself out. Example: 6 messages, anchor at
                // index 3, count 4: 6 <= 7, so items 4 and 5 are returned.
                filteredItems = new ArrayList<>(messages.subList(++fromIndex, messages.size()));
            } else {
                // ++fromIndex is evaluated before fromIndex + count, so both bounds use the
                // shifted index. Example: 10 messages, anchor at index 3, count 4: subList(4, 8)
                // gives exactly 4 items.
                filteredItems = new ArrayList<>(messages.subList(++fromIndex, fromIndex + count));
            }
        }

        return filteredItems;
    }

    public void deleteMessageById(long messageId) {
        try {
            realm.beginTransaction();

            Message2 message2 = realm.where(Message2.class)
                    .equalTo("mId", messageId)
                    .findFirst();

            if (chat.getChatMessages() != null && message2 != null) {
                // copyFromRealm yields an unmanaged copy detached from the database; that copy is
                // what is removed from the list and carried by the event.
                message2 = realm.copyFromRealm(message2);
                chat.getChatMessages()
                        .remove(message2);
                EventBus.getDefault().post(new PresenceEvent.PhrendStatusEvent(message2));
            }
        } catch (Exception error) {
            error.printStackTrace();
        } finally {
            realm.commitTransaction();
        }
    }

    public void removeMessage(Message2 message2) {
        try {
            realm.beginTransaction();
            // The status event below is posted even when the list is null and nothing was removed.
            if (chat.getChatMessages() != null) {
                chat.getChatMessages().remove(message2);
            }

            EventBus.getDefault().post(new PresenceEvent.PhrendStatusEvent(message2));
        } catch (Exception error) {
            error.printStackTrace();
        } finally {
            realm.commitTransaction();
        }
    }

    /**
     * Bulk upsert by id followed by a sort; a chat without a list gets a new one built from the
     * batch, which is left unsorted.
     */
    public void updateMessages(List<Message2> messages) {
        try {
            realm.beginTransaction();

            if (chat.getChatMessages() == null) { // New
                RealmList<Message2> messages2 = new RealmList<>();
                mergeMessages(messages, messages2);
                chat.setChatMessages(messages2);
            } else {
                mergeMessages(messages, chat.getChatMessages());
                Collections.sort(chat.getChatMessages());
            }

        } catch (Exception error) {
            error.printStackTrace();
        } finally {
            realm.commitTransaction();
        }
    }

    public Message2 createTextMessage(String messageToSend) {
        Date createdAt_date = new Date();
        realm.beginTransaction();
        // Masking with Long.MAX_VALUE clears the sign bit, so the random id is never negative.
        long id = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        Message2 message = realm.createObject(Message2.class, id);
        message.setContent(messageToSend);
        message.setCreatedAt(createdAt_date);
        message.setMessageClass(MessageType.MESSAGE.getLiteral());
        message.setSenderId(userId);
        message.setRecipientId(opponentChatId);
        message.setFailed(false);
        message.setLoading(true);
        // Committed before addMessage because that method begins its own transaction and Realm
        // does not allow nested transactions.
        realm.commitTransaction();

        addMessage(message);
        return message;
    }

    public Message2 createImageMessage(Uri uri) {
        Date createdAt_date = new Date();
        // Content and local image URI both hold the same string: the prefix followed by the URI
        // three times, separated by pipes.
        String uriString = "::img|" + uri + "|" + uri + "|" + uri;
        realm.beginTransaction();
        // The id comes from int arithmetic on the two hash codes and is then widened to the long
        // primary key.
        Message2 message = realm.createObject(Message2.class, uri.hashCode() * 10 + createdAt_date.hashCode());
        message.setContent(uriString);
        message.setLocalImageUri(uriString);
        message.setCreatedAt(createdAt_date);
        message.setMessageClass(MessageType.PHOTO_MESSAGE.getLiteral());
        message.setSenderId(userId);
        message.setRecipientId(opponentChatId);
        message.setFailed(false);
        message.setLoading(true);
        realm.commitTransaction();

        addMessage(message);

        return message;
    }

    /**
     * Flags the message as failed and no longer loading, then posts a pair event with the message
     * as both old and new.
     */
    public void markAsPending(Message2 message) {
        // Only this writer checks realm.isInTransaction() and calls realm.cancelTransaction() before
        // realm.beginTransaction().
        if (realm.isInTransaction()) {
            // Cancelling rolls back whatever the open transaction had changed, so those edits are
            // discarded rather than committed.
            realm.cancelTransaction();
        }
        realm.beginTransaction();
        message.setLoading(false);
        message.setFailed(true);
        realm.commitTransaction();

        EventBus.getDefault().post(new PresenceEvent.PhrendPairEvent(message, message));
    }

    /**
     * Sets loading back on and clears the failed flag, the reverse of markAsPending, then posts
     * the same kind of pair event.
     */
    public void markAsSent(Message2 message) {
        realm.beginTransaction();
        message.setLoading(true);
        message.setFailed(false);
        realm.commitTransaction();

        EventBus.getDefault().post(new PresenceEvent.PhrendPairEvent(message, message));
    }

    public void replaceMessage(Message2 oldMessage, Message2 message) {
        realm.beginTransaction();
        RealmList<Message2> messages = chat.getChatMessages();
        if (messages != null) {
            // indexOf relies on Message2 equality; when oldMessage is absent nothing is replaced,
            // but the list is still sorted and the event still carries both messages.
            int index = messages.indexOf(oldMessage);
            if (index != -1) {
                messages.set(index, message);
            }
            Collections.sort(messages);
        }

        realm.commitTransaction();
        // Posted after the commit, so listeners read the stored state.
        EventBus.getDefault().post(new PresenceEvent.PhrendPairEvent(oldMessage, message));
    }
}
