/*
 * Holds one user from search results: Gson fills it from JSON through the SerializedName keys, and
 * Realm stores it keyed and indexed by id. Lombok generates the bean getters and setters that the
 * Parceler companion uses. Equality and hash codes compare only the id.
 */
package com.melnevia.network.api_model.search.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.util.R.StringList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Getter
@Setter
@EqualsAndHashCode(of = "mId")
@ToString(of = {"mId", "mName"})
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = SearchedUser.class)
public class SearchedUser extends RealmObject {

    @SerializedName("id")
    @Index
    @PrimaryKey
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("available")
    private Availability mAvailable;

    @SerializedName("greeting")
    private String mGreeting;

    @SerializedName("age")
    private Integer mAge;

    @SerializedName("slug")
    private String mSlug;

    @SerializedName("profile_photo_url")
    private String mProfilePhotoUrl;

    @SerializedName("profile_photo_urls")
    @Setter(onMethod_ = @ParcelPropertyConverter(StringList.class))
    private RealmList<String> mProfilePhotoUrls;

    // Returns the first entry of the URL list, or an empty string when the list is null or empty;
    // it never falls back to mProfilePhotoUrl.
    public String getMainProfilePhotoUrl(){
        return mProfilePhotoUrls != null && !mProfilePhotoUrls.isEmpty()
                ? mProfilePhotoUrls.get(0) : "";
    }
}
