/*
 * Covers Chat's id, state, counters, last activity time, last message text, closed flag and a
 * linked PhrendUser. The getters and setters are not grouped, so each pair is matched by name. The
 * id and both counters are primitives, so they cannot hold null.
 */
package io.realm;

import com.melnevia.chat.model.PhrendUser;
import java.util.Date;

/**
 * Accessors for the stored fields of Chat, one getter and one setter per field.
 */
public interface ChatRealmProxyInterface {
    void realmSet$mChatClosed(boolean chatClosed);
    void realmSet$mUnreadMessages(int unreadMessages);
    boolean realmGet$mChatClosed();
    String realmGet$mState();
    void realmSet$mVolleyCount(int volleyCount);
    void realmSet$mLastActivityAt(Date lastActivityAt);
    PhrendUser realmGet$mPhrendUser();
    void realmSet$mState(String state);
    int realmGet$mUnreadMessages();
    String realmGet$mLastMessageContent();
    void realmSet$mPhrendUser(PhrendUser phrendUser);
    long realmGet$mId();
    void realmSet$mId(long id);
    int realmGet$mVolleyCount();
    void realmSet$mLastMessageContent(String lastMessageContent);
    Date realmGet$mLastActivityAt();
}
