/*
 * Data model for an incoming FCM payload, filled by Gson through the @SerializedName keys, whose
 * names follow the FCM data keys. The fields have no setters except sentTime, so after binding the
 * object is read-only apart from that one field. type selects between a chat message and a
 * session, which is what isMessage and isSession test. Serializable lets the whole object travel
 * as an intent extra.
 */
package com.melnevia.fcm.message;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FcmMessage implements Serializable {

    /**
     * Intent extra key, a constant that is not read anywhere inside this class.
     */
    public static final String EXTRA_NEW_MESSAGE = "extra_new_message";

    /**
     * Taken from the FCM-provided "google.sent_time" key. It is the only field a setter can later
     * overwrite.
     */
    @SerializedName("google.sent_time")
    private long sentTime;
    @SerializedName("type")
    private FcmMessageType type;
    @SerializedName("id")
    private long id;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("phrend_id")
    private long phrendId;
    @SerializedName("phrend_state")
    private String phrendState;
    @SerializedName("phrend_user_id")
    private long phrendUserId;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("unread_messages")
    private int unreadMessages;
    /**
     * Filled from a boolean field, so a missing key leaves it false.
     */
    @SerializedName("is_profile_photo_blur")
    private boolean profilePhotoBlur;

    @SerializedName("message_sender_name")
    @Nullable
    private String senderName;

    @SerializedName("message")
    @Nullable
    private String message;

    @SerializedName("session_caller_name")
    @Nullable
    private String callerName;

    public static final String ACTIVE_STATE = "active";

    /**
     * Gson maps the strings "message" and "session" to these constants. An unknown or missing type
     * leaves the field null.
     */
    public enum FcmMessageType {

        @SerializedName("message")
        MESSAGE,
        @SerializedName("session")
        SESSION

    }

    @Nullable
    public String getCallerName() {
        return callerName;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getPhrendId() {
        return phrendId;
    }

    public String getPhrendState() {
        return phrendState;
    }

    public long getPhrendUserId() {
        return phrendUserId;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public long getSentTime() {
        return sentTime;
    }

    public FcmMessageType getType() {
        return type;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Compares by identity with the enum constant, so a null type returns false here and in
     * isSession.
     */
    public boolean isMessage() {
        return type == FcmMessageType.MESSAGE;
    }

    public boolean isProfilePhotoBlur() {
        return profilePhotoBlur;
    }

    public boolean isSession() {
        return type == FcmMessageType.SESSION;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    @Override
    public String toString() {
        // Prints every field, including the message text and the sender and caller names.
        return "FcmMessage(mSentTime=" + this.getSentTime() + ", mType=" + this.getType() + ", mId=" + this.getId() + ", mUserId=" + this.getUserId() + ", mPhrendId=" + this.getPhrendId() + ", mPhrendState=" + this.getPhrendState() + ", mPhrendUserId=" + this.getPhrendUserId() + ", mImageUrl=" + this.getImageUrl() + ", mUnreadMessages=" + this.getUnreadMessages() + ", mIsProfilePhotoBlur=" + this.isProfilePhotoBlur() + ", mSenderName=" + this.getSenderName() + ", mMessage=" + this.getMessage() + ", mCallerName=" + this.getCallerName() + ")";
    }
}
