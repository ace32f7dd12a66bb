/*
 * A chat message that Gson fills from JSON by the annotated names and that Realm stores as a row.
 * The getters and setters of persisted fields call the realmGet$/realmSet$ pairs, which read and
 * write the fields here and which a Realm proxy subclass can override to reach the database
 * instead. Sender, recipient, preview data and clickable text are @Ignore fields held only on the
 * object. Photo messages pack their parts into pipe-separated content, which getPhotoUrl and the
 * caption methods pick apart by position. Equality and hashing use only the id, and sorting puts
 * loading messages first, then newer before older.
 */
package com.melnevia.chat.model;

import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.melnevia.screens.chat.single_chat.items.ChatItem;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.Message2RealmProxyInterface;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Message2 extends RealmObject implements Comparable<Message2>, ChatItem, Message2RealmProxyInterface {

    /**
     * Realm primary key and the only value equals and hashCode look at, so two instances with the
     * same id are equal whatever their content.
     */
    @SerializedName("id")
    @PrimaryKey
    private long mId;

    @SerializedName("sender_id")
    private long mSenderId;

    @SerializedName("recipient_id")
    private long mRecipientId;

    @SerializedName("volley_id")
    private long mVolleyId;

    @SerializedName("content")
    private String mContent;

    @SerializedName("gift")
    private GiftDetails mGift;

    @SerializedName("content_to_show_in_alert")
    private String mContentToShowInAlert;

    @SerializedName("message_type")
    private String mMessageType;

    @SerializedName("message_class")
    private String mMessageClass;

    @SerializedName("previews")
    private String mPreviews;

    @SerializedName("processed_content")
    private String mProcessedContent;

    /**
     * Sort key for compareTo; when either side's date is null the comparison returns 0, so that
     * pair is left unordered.
     */
    @SerializedName("created_at")
    private Date mCreatedAt;

    @SerializedName("is_system_message")
    private boolean mIsSystemMessage;

    @SerializedName("clean")
    private boolean mClean;

    @SerializedName("volley")
    private MessageDebit mVolley;

    @SerializedName("sender")
    @Ignore
    private Sender mSender;

    @SerializedName("recipient")
    @Ignore
    private Recipient mRecipient;

    @SerializedName("is_deleted")
    private boolean mIsDeleted;

    private boolean mIsFailed;
    private boolean mIsLoading;
    private String mLocalImageUri;

    @Expose
    @Ignore
    @Nullable
    private LoadResult mPreviewData;

    @Expose
    @Ignore
    @Nullable
    private Spannable mClickableText;

    /**
     * A Realm proxy subclass gets its object context injected here before any accessor is used; a
     * plain instance skips the step.
     */
    public Message2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Takes the caption from getContent, the form with everything from a "(Ph" marker removed, so
     * a caption that contains that marker is cut off there.
     */
    public String getCaption() {
        return extractCaption(getContent());
    }

    /**
     * Runs the same positional split over the local image URI string, so it only finds a caption
     * when that string also has at least four pipe-separated parts.
     */
    public String getLocalImageCaption() {
        return extractCaption(getLocalImageUri());
    }

    // Photo message content is pipe-separated; the caption is the fourth part.
    private String extractCaption(String content) {
        // Empty, not null, is returned for non-photo messages, for empty content and for too few
        // parts.
        String caption = "";
        if (getMessageClassType() == MessageType.PHOTO_MESSAGE && !TextUtils.isEmpty(content)) {
            // For example "p0|p1|img|Nice view" splits into four parts and gives "Nice view";
            // "p0|p1|img|" gives three, because split drops trailing empty strings, so the caption
            // stays empty.
            final String[] split = content.split("\\|");
            if (split.length > 3) {
                caption = split[3];
            }
        }
        return caption;
    }


    public void setPreviewData(@Nullable LoadResult previewData) {
        this.mPreviewData = previewData;
    }

    public void setClickableText(@Nullable Spannable clickableText) {
        this.mClickableText = clickableText;
    }


    /**
     * Setters of persisted fields go through realmSet$ so a managed proxy can turn the write into
     * a database write instead of a field assignment.
     */
    public void setSenderId(long senderId) {
        realmSet$mSenderId(senderId);
    }


    public void setRecipientId(long senderId) {
        realmSet$mRecipientId(senderId);
    }

    public void setGift(GiftDetails giftDetails) {
        realmSet$mGift(giftDetails);
    }

    public void setContentToShowInAlert(String content) {
        realmSet$mContentToShowInAlert(content);
    }


    public void setVolley(final MessageDebit volley) {
        realmSet$mVolley(volley);
    }

    public void setSender(Sender sender) {
        this.mSender = sender;
    }

    public void setRecipient(Recipient recipient) {
        this.mRecipient = recipient;
    }

    public void setContent(String content) {
        realmSet$mContent(content);
    }

    public void setMessageType(String messageType) {
        realmSet$mMessageType(messageType);
    }

    public void setPreviews(String previews) {
        realmSet$mPreviews(previews);
    }

    public void setProcessedContent(String processedContent) {
        realmSet$mProcessedContent(processedContent);
    }


    /**
     * Lets a subclass that overrides this refuse equality with a plain Message2; equals asks the
     * other object, so the relation stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Message2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Also rejects null, since instanceof is false for it.
        if (!(o instanceof Message2)) return false;
        final Message2 other = (Message2) o;
        if (!other.canEqual((Object) this)) return false;
        return getId() == other.getId();
    }


    public void setId(long id) {
        realmSet$mId(id);
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$mCreatedAt(createdAt);
    }


    @Override
    public int compareTo(@NonNull final Message2 o) {
        // Either creation date being null makes the pair compare as equal before the loading check
        // runs, so a loading message without a date is not moved to the front.
        if (getCreatedAt() == null) return 0;

        if (o.getCreatedAt() == null) return 0;

        // Loading messages sort before finished ones regardless of dates: a finished this against
        // a loading o gives 1, placing this after o.
        if (o.isLoading() && !isLoading()) return 1;

        if (isLoading() && !o.isLoading()) return -1;

        // Arguments are reversed to sort newest first: if this was created at t1 and o at a later
        // t2, the result is positive and this goes after o.
        return o.getCreatedAt().compareTo(getCreatedAt());
    }

    public void setLocalImageUri(String localImageUri) {
        realmSet$mLocalImageUri(localImageUri);
    }

    public long getId() {
        return realmGet$mId();
    }


    @Override
    public int hashCode() {
        // Hashes only the id, matching equals, so equal messages share a hash code.
        final int PRIME = 59;
        int result = 1;
        final long $id = getId();
        // Folds the high word of the long into the low one; for id 5 the high word is 0, so the
        // result is 59 * 1 + 5 = 64.
        result = result * PRIME + (int) ($id ^ ($id >>> 32));
        return result;
    }

    public long getSenderId() {
        return realmGet$mSenderId();
    }


    public long getRecipientId() {
        return realmGet$mRecipientId();
    }

    public void setMessageClass(String messageClass) {
        realmSet$mMessageClass(messageClass);
    }


    public GiftDetails getGift() {
        return realmGet$mGift();
    }

    public String getContentToShowInAlert() {
        return realmGet$mContentToShowInAlert();
    }

    public void setVolleyId(long volleyId) {
        realmSet$mVolleyId(volleyId);
    }


    public void setSystemMessage(boolean systemMessage) {
        realmSet$mIsSystemMessage(systemMessage);
    }

    public MessageDebit getVolley() {
        return realmGet$mVolley();
    }

    /**
     * The loading flag feeds compareTo, which puts the message ahead of finished ones when both
     * have dates.
     */
    public void setLoading(boolean loading) {
        realmSet$mIsLoading(loading);
    }

    public void setClean(boolean clean) {
        realmSet$mClean(clean);
    }

    public void setFailed(boolean failed) {
        realmSet$mIsFailed(failed);
    }

    public void setDeleted(boolean deleted) { realmSet$mIsDeleted(deleted); }

    public Recipient getRecipient() {
        return mRecipient;
    }

    public boolean isDeleted() { return realmGet$mIsDeleted(); }

    public Sender getSender() {
        return mSender;
    }

    @Nullable
    public Spannable getClickableText() {
        return mClickableText;
    }

    // Strips everything from a "(Ph" marker onwards.
    public String getContent() {
        String content = "";
        // Null or empty content is returned as stored, so this can return null, and the regex
        // never runs on null.
        if (TextUtils.isEmpty(realmGet$mContent())) {
            content = realmGet$mContent();
        } else {
            // The dot needs one character after "(Ph" and [\S\s] also matches line breaks, so
            // everything to the end goes and the rest is trimmed: "Hi there (Phx\nmore" becomes
            // "Hi there".
            content = Pattern.compile("\\(Ph.[\\S\\s]*").matcher(realmGet$mContent()).replaceAll("").trim();
        }
        return content;
    }

    public boolean isFailed() {
        return realmGet$mIsFailed();
    }

    public boolean isLoading() {
        return realmGet$mIsLoading();
    }

    public long getVolleyId() {
        return realmGet$mVolleyId();
    }

    public boolean isClean() {
        return realmGet$mClean();
    }

    public boolean isSystemMessage() {
        return realmGet$mIsSystemMessage();
    }

    public boolean hasPhotoCaption() {
        // Applies getCaption's test to the stripped content, so it is true whenever getCaption
        // reads a fourth part, even if that part is an empty string between pipes.
        return getMessageClassType() == MessageType.PHOTO_MESSAGE && !TextUtils.isEmpty(getContent()) && getContent().split("\\|").length > 3;
    }



    public String getLocalImageUri() {
        return realmGet$mLocalImageUri();
    }

    public Date getCreatedAt() {
        return realmGet$mCreatedAt();
    }

    public String getProcessedContent() {
        return realmGet$mProcessedContent();
    }


    public MessageType getMessageClassType() {
        // Locale.ROOT keeps the upper-casing independent of the device locale, which matters for
        // the "i" in "gift_message". A null message class, or a value that is not a MessageType
        // name, gives null.
        final String messageClass = realmGet$mMessageClass();
        if (messageClass == null) return null;
        try {
            return MessageType.valueOf(messageClass.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // Photo message content is pipe-separated; the photo URL is the third part.
    @Nullable
    public String getPhotoUrl() {
        String output = null;
        // Reads the raw stored content, not the stripped getContent, so a "(Ph" marker does not
        // cut the URL; "p0|p1|img.jpg|cap" yields "img.jpg", and fewer than three parts yield
        // null.
        if (getMessageClassType() == MessageType.PHOTO_MESSAGE && realmGet$mContent() != null) {
            final String[] split = realmGet$mContent().split("\\|");
            if (split.length > 2) {
                output = split[2];
            }
        }
        return output;
    }

    public String getPreviews() {
        return realmGet$mPreviews();
    }

    @Nullable
    public LoadResult getPreviewData() {
        return mPreviewData;
    }

    public String getMessageType() {
        return realmGet$mMessageType();
    }

    @Override public String toString() {
        // Calls getMessageClassType, so a missing or unknown class shows as null. The content shown
        // is the stripped form.
        return "Message(" +
                "mId=" + getId() +
                ", mSenderId=" + getSenderId() +
                ", mRecipientId=" + getRecipientId() +
                ", mVolleyId=" + getVolleyId() +
                ", mContent=" + getContent() +
                ", mGift=" + getGift() +
                ", mContentToShowInAlert=" + getContentToShowInAlert() +
                ", mMessageType=" + getMessageType() +
                ", mMessageClass=" + getMessageClassType() +
                ", mPreviews=" + getPreviews() +
                ", mProcessedContent=" + getProcessedContent() +
                ", mCreatedAt=" + getCreatedAt() +
                ", mIsSystemMessage=" + isSystemMessage() +
                ", mClean=" + isClean() +
                ", mVolley=" + getVolley() +
                ", mSender=" + getSender() +
                ", mRecipient=" + getRecipient() +
                ", mIsDeleted=" + isDeleted() +
                ", mIsFailed=" + isFailed() +
                ", mIsLoading=" + isLoading() +
                ", mLocalImageUri=" + getLocalImageUri() +
                ", mPreviewData=" + getPreviewData() +
                ", mClickableText=" + getClickableText() +
                ")";
    }


    /**
     * Holds only the id of the nested JSON sender object; Recipient below does the same for the
     * recipient.
     */
    private static class Sender {
        @SerializedName("id")
        private long id;
    }

    private static class Recipient {
        @SerializedName("id")
        private long id;
    }

    @Override
    public int getType() {
        return 1;
    }


    /**
     * Plain implementations of the generated proxy interface: on an unmanaged object they read and
     * write the fields directly, and the public getters and setters above are built on them.
     */
    @Override
    public String realmGet$mContentToShowInAlert() {
        return mContentToShowInAlert;
    }

    @Override
    public GiftDetails realmGet$mGift() {
        return mGift;
    }

    @Override
    public String realmGet$mMessageClass() {
        return mMessageClass;
    }

    @Override
    public long realmGet$mSenderId() {
        return mSenderId;
    }


    @Override
    public boolean realmGet$mIsSystemMessage() {
        return mIsSystemMessage;
    }

    @Override
    public boolean realmGet$mIsLoading() {
        return mIsLoading;
    }

    @Override
    public long realmGet$mVolleyId() {
        return mVolleyId;
    }

    @Override
    public boolean realmGet$mClean() {
        return mClean;
    }

    @Override
    public String realmGet$mLocalImageUri() {
        return mLocalImageUri;
    }

    @Override
    public Date realmGet$mCreatedAt() {
        return mCreatedAt;
    }

    @Override
    public String realmGet$mProcessedContent() {
        return mProcessedContent;
    }

    @Override
    public boolean realmGet$mIsFailed() {
        return mIsFailed;
    }

    @Override
    public void realmSet$mIsLoading(boolean loadingField) {
        mIsLoading = loadingField;
    }

    @Override
    public String realmGet$mMessageType() {
        return mMessageType;
    }

    @Override
    public String realmGet$mPreviews() {
        return mPreviews;
    }


    @Override
    public String realmGet$mContent() {
        return mContent;
    }

    @Override
    public MessageDebit realmGet$mVolley() {
        return mVolley;
    }

    @Override
    public long realmGet$mRecipientId() {
        return mRecipientId;
    }

    @Override
    public boolean realmGet$mIsDeleted() {
        return mIsDeleted;
    }

    @Override
    public void realmSet$mIsFailed(boolean mIsFailed) {
        this.mIsFailed = mIsFailed;
    }

    @Override
    public void realmSet$mSenderId(long senderId) {
        this.mSenderId = senderId;
    }

    @Override
    public long realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mId(long mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mRecipientId(long senderId) {
        this.mRecipientId = senderId;
    }

    @Override
    public void realmSet$mGift(GiftDetails giftDetails) {
        this.mGift = giftDetails;
    }

    @Override
    public void realmSet$mIsSystemMessage(boolean systemMessage) {
        this.mIsSystemMessage = systemMessage;
    }

    @Override
    public void realmSet$mContentToShowInAlert(String content) {
        this.mContentToShowInAlert = content;
    }

    @Override
    public void realmSet$mMessageType(String messageType) {
        this.mMessageType = messageType;
    }


    @Override
    public void realmSet$mVolley(final MessageDebit volley) {
        this.mVolley = volley;
    }


    @Override
    public void realmSet$mContent(String content) {
        this.mContent = content;
    }


    @Override
    public void realmSet$mProcessedContent(String processedContent) {
        this.mProcessedContent = processedContent;
    }

    @Override
    public void realmSet$mCreatedAt(Date createdAt) {
        this.mCreatedAt = createdAt;
    }


    @Override
    public void realmSet$mLocalImageUri(String localImageUri) {
        mLocalImageUri = localImageUri;
    }

    @Override
    public void realmSet$mVolleyId(long volleyId) {
        this.mVolleyId = volleyId;
    }


    @Override
    public void realmSet$mMessageClass(String messageClass) {
        this.mMessageClass = messageClass;
    }

    @Override
    public void realmSet$mClean(boolean clean) {
        this.mClean = clean;
    }


    @Override
    public void realmSet$mIsDeleted(boolean deleted) {
        this.mIsDeleted = deleted;
    }

    @Override
    public void realmSet$mPreviews(String previews) {
        this.mPreviews = previews;
    }
}
