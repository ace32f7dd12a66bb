/*
 * Declares the accessors for a chat message model: a long id, several text fields, read,
 * delivered, received, flagged and edited flags, long timestamps alongside a Date, a long
 * sequence, and attached MessageDebit and GiftDetails objects. Only signatures are given here, so
 * what each value holds is left to implementers.
 */
package io.realm;

import java.util.Date;

import com.melnevia.chat.model.GiftDetails;
import com.melnevia.chat.model.MessageDebit;

public interface ChatMessageInterface {
    /**
     * The id alone uses the realmGet$/realmSet$ accessor names; every other property uses plain
     * get, set or is names.
     */
    public long realmGet$mId();
    public void realmSet$mId(long value);

    public void setTitle(String value);
    public String getTitle();
    public void setDescription(String value);
    public String getDescription();
    public void setContent(String value);
    public String getContent();
    public boolean isRead();
    public void setRead(boolean value);
    public String getSenderId();
    public void setSenderId(String value);
    public String getRecipientId();
    public void setRecipientId(String value);
    public boolean isDelivered();
    public void setDelivered(boolean value);
    public boolean isReceived();
    public void setReceived(boolean value);
    public long getCreatedAt();
    public void setCreatedAt(long value);
    public Date getDate();
    public void setDate(java.util.Date value);
    public long getSequence();
    public void setSequence(long value);
    public boolean isFlagged();
    public void setFlagged(boolean value);
    public long getUpdatedAt();
    public void setUpdatedAt(long value);
    public boolean isEdited();
    public void setEdited(boolean value);
    public MessageDebit getMessageDebit();
    public void setMessageDebit(MessageDebit value);
    public GiftDetails getGiftDetails();
    public void setGiftDetails(GiftDetails value);
    public String getSubject();
    public void setSubject(String value);
    public String getBody();
    public void setBody(String value);

}
