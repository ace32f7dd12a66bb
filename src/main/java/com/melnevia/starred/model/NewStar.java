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
    @Getter @Setter @SerializedName ("id") @io.realm.annotations.c_2 @io.realm.annotations.e_2 private long mId;
    @Getter @Setter @SerializedName ("starrer") private Starrer mStarrer;
    @Getter @Setter @SerializedName ("created_at") private String mCreatedAt;
}
