/*
 * Stores one chat conversation as a Realm object that Gson can also fill from JSON, holding its
 * state, last message, last activity time, unread and volley counts and the linked user. Public
 * getters and setters route through the realmGet$/realmSet$ accessor pairs, which a managed Realm
 * proxy overrides so that reads and writes reach the database instead of the plain fields. The
 * active flag is the exception: it is kept out of Realm and lives only on the Java object.
 * getTrimmedLastMessageContent and toString are built on these getters.
 */
package com.melnevia.chat.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.ChatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Chat extends RealmObject implements Serializable, ChatRealmProxyInterface {

    /**
     * Primary key, so Realm allows only one stored Chat per id value.
     */
    @io.realm.annotations.PrimaryKey @SerializedName("id")
    private long id;

    @SerializedName("state")
    private String state;

    @Ignore @SerializedName("active")
    private boolean active;

    @SerializedName("last_message_content")
    private String lastMessageContent;

    @SerializedName("last_activity_at")
    private Date lastActivityAt;

    @SerializedName("unread_messages")
    private int unreadMessages;

    @SerializedName("volley_count")
    private int volleyCount;

    /**
     * Link to another Realm object, stored by Realm as a reference to that object's row.
     */
    @SerializedName("phrend_user")
    private PhrendUser phrendUser;

    private boolean chatClosed;

    public Chat() {
        // Managed Realm proxies need their object context set up on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getLastActivityAt() {
        return realmGet$mLastActivityAt();
    }

    public String getLastMessageContent() {
        return realmGet$mLastMessageContent();
    }

    public long getId() {
        return realmGet$mId();
    }

    public PhrendUser getPhrendUser() {
        return realmGet$mPhrendUser();
    }

    /**
     * Null or empty content is returned unchanged; otherwise the match starts at "(Ph" plus at
     * least one more character and runs to the end, then spaces are trimmed. Example: "See you
     * (Phone call)  " becomes "See you". Because . does not match a line break by default, a "(Ph"
     * at the very end or followed directly by a newline is not matched there.
     */
    public String getTrimmedLastMessageContent() {
        if (TextUtils.isEmpty(realmGet$mLastMessageContent())) {
            return realmGet$mLastMessageContent();
        }
        // Drops everything from the first "(Ph" onward.
        Pattern penthouseRegex = Pattern.compile("\\(Ph.[\\S\\s]*");
        Matcher pMatcher = penthouseRegex.matcher(realmGet$mLastMessageContent());
        return pMatcher.replaceAll("").trim();
    }

    public String getState() {
        return realmGet$mState();
    }

    public int getUnreadMessages() {
        return realmGet$mUnreadMessages();
    }

    public int getVolleyCount() {
        return realmGet$mVolleyCount();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isChatClosed() {
        return realmGet$mChatClosed();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Goes through the accessor so that on a managed object the write reaches Realm, which then
     * needs an open write transaction.
     */
    public void setChatClosed(boolean chatClosed) {
        realmSet$mChatClosed(chatClosed);
    }

    @Override
    public String toString() {
        return "ChatPhrend(mId=" + getId() + ", mState=" + getState() + ", mActive=" + isActive()
                + ", mLastMessageContent=" + getLastMessageContent() + ", mLastActivityAt=" + getLastActivityAt()
                + ", mUnreadMessages=" + getUnreadMessages() + ", mVolleyCount=" + getVolleyCount()
                + ", mPhrendUser=" + getPhrendUser() + ", mChatClosed=" + isChatClosed() + ")";
    }

    @Override
    public void realmSet$mChatClosed(boolean chatClosed) {
        this.chatClosed = chatClosed;
    }

    @Override
    public void realmSet$mUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    @Override
    public boolean realmGet$mChatClosed() {
        return chatClosed;
    }

    @Override
    public String realmGet$mState() {
        return state;
    }

    @Override
    public void realmSet$mVolleyCount(int volleyCount) {
        this.volleyCount = volleyCount;
    }

    @Override
    public void realmSet$mLastActivityAt(Date lastActivityAt) {
        this.lastActivityAt = lastActivityAt;
    }

    @Override
    public PhrendUser realmGet$mPhrendUser() {
        return phrendUser;
    }

    @Override
    public void realmSet$mState(String state) {
        this.state = state;
    }

    @Override
    public int realmGet$mUnreadMessages() {
        return unreadMessages;
    }

    @Override
    public String realmGet$mLastMessageContent() {
        return lastMessageContent;
    }

    @Override
    public void realmSet$mPhrendUser(PhrendUser phrendUser) {
        this.phrendUser = phrendUser;
    }

    @Override
    public long realmGet$mId() {
        return id;
    }

    @Override
    public void realmSet$mId(long id) {
        this.id = id;
    }

    @Override
    public int realmGet$mVolleyCount() {
        return volleyCount;
    }

    @Override
    public void realmSet$mLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    @Override
    public Date realmGet$mLastActivityAt() {
        return lastActivityAt;
    }
}
