/*
 * Declares typed access for every stored Message2 field: the ids and volley id as primitive long,
 * the flags as boolean, the text fields, a creation Date, and links to one GiftDetails and one
 * MessageDebit. Each getter returns exactly the type its setter takes. The long and boolean fields
 * therefore cannot hold null, while the String, Date and linked fields can. Getters and setters
 * are interleaved, so pairs are matched by field name.
 */
package io.realm;

import com.melnevia.chat.model.GiftDetails;
import com.melnevia.chat.model.MessageDebit;
import java.util.Date;

/**
 * Accessors for the stored fields of Message2, one getter and one setter per field.
 */
public interface Message2RealmProxyInterface {
    String realmGet$mContentToShowInAlert();
    GiftDetails realmGet$mGift();
    String realmGet$mMessageClass();
    long realmGet$mSenderId();
    boolean realmGet$mIsSystemMessage();
    boolean realmGet$mIsLoading();
    long realmGet$mVolleyId();
    boolean realmGet$mClean();
    String realmGet$mLocalImageUri();
    Date realmGet$mCreatedAt();
    String realmGet$mProcessedContent();
    boolean realmGet$mIsFailed();
    void realmSet$mIsLoading(boolean loadingField);
    String realmGet$mMessageType();
    String realmGet$mPreviews();
    String realmGet$mContent();
    MessageDebit realmGet$mVolley();
    long realmGet$mRecipientId();
    boolean realmGet$mIsDeleted();
    void realmSet$mIsFailed(boolean mIsFailed);
    void realmSet$mSenderId(long senderId);
    long realmGet$mId();
    void realmSet$mId(long mId);
    void realmSet$mRecipientId(long senderId);
    void realmSet$mGift(GiftDetails giftDetails);
    void realmSet$mIsSystemMessage(boolean systemMessage);
    void realmSet$mContentToShowInAlert(String content);
    void realmSet$mMessageType(String messageType);
    void realmSet$mVolley(MessageDebit volley);
    void realmSet$mContent(String content);
    void realmSet$mProcessedContent(String processedContent);
    void realmSet$mCreatedAt(Date createdAt);
    void realmSet$mLocalImageUri(String localImageUri);
    void realmSet$mVolleyId(long volleyId);
    void realmSet$mMessageClass(String messageClass);
    void realmSet$mClean(boolean clean);
    void realmSet$mIsDeleted(boolean deleted);
    void realmSet$mPreviews(String previews);
}
