/*
 * Realm model for a chat keyed on mId, holding user and opponent chat ids and a RealmList of
 * Message2, with Lombok accessors that drop the m prefix.
 */
package com.melnevia.storage.realm;

import com.melnevia.chat.model.Message2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class RealmChat extends RealmObject {

    @PrimaryKey
    private long mId;

    private long mUserId;

    private long mOpponentChatId;

    private RealmList<Message2> mChatMessages;
}
