/*
 * Realm-persisted, Gson-mapped star record keyed by id; starrer and creation time have setters but
 * are read through readStarrer and readCreatedAt rather than generated getters.
 */
package com.melnevia.starred.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@ToString
@EqualsAndHashCode
@Accessors(prefix = "m")
public class NewStar extends RealmObject {
    @Getter @Setter @SerializedName ("id") @io.realm.annotations.Index @io.realm.annotations.PrimaryKey private long mId;
    @Setter @SerializedName ("starrer") private Starrer mStarrer;
    @Setter @SerializedName ("created_at") private String mCreatedAt;

    public Starrer readStarrer() {
        return mStarrer;
    }

    public String readCreatedAt() {
        return mCreatedAt;
    }
}
