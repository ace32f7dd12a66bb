/*
 * Realm model for one missed call, with mId as its indexed primary key; Lombok generates accessors
 * without the m prefix, such as getId and setPhrendId, plus equals, hashCode and toString.
 */
package com.melnevia.storage.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class MissedCall extends RealmObject implements Serializable {

    @Index
    @PrimaryKey
    private long mId;

    private long mPhrendId;

    private long mPhrendUserId;

    private String mUserName;

    private String mUserImageUrl;

    private long mCallTimeInMillis;
}
