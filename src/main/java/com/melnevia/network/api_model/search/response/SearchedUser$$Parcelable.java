/*
 * Flattens a SearchedUser into an Android Parcel and rebuilds it on the other side. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static
 * write and read. Those two can also share one context across nested objects. Each instance begins
 * with an int key: an instance seen before writes only its key, while a new one writes its key and
 * then its fields in a fixed order that read must consume in exactly the same order.
 */
package com.melnevia.network.api_model.search.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnevia.util.R.StringList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchedUser$$Parcelable
    implements Parcelable, ParcelWrapper<com.melnevia.network.api_model.search.response.SearchedUser>
{

    private SearchedUser searchedUser;

    public SearchedUser$$Parcelable(SearchedUser searchedUser) {
        this.searchedUser = searchedUser;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(searchedUser, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchedUser searchedUser, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A result of -1 means this instance is not yet in the context, so its full field data
        // must follow.
        int identity = parcelContext.getKey(searchedUser);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(searchedUser));
            // Field order here is the wire format; reordering any write without the matching
            // change in read misaligns every later field.
            new StringList().toParcel(searchedUser.getProfilePhotoUrls(), parcel);
            parcel.writeString(searchedUser.getGreeting());
            parcel.writeString(searchedUser.getName());
            // Availability goes through Java serialization, and read casts it back.
            parcel.writeSerializable(searchedUser.getAvailable());
            parcel.writeLong(searchedUser.getId());
            // Nullable age uses a marker int: null writes -1, and age 30 writes 1 then 30.
            if (searchedUser.getAge() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(searchedUser.getAge());
            }
            parcel.writeString(searchedUser.getSlug());
            parcel.writeString(searchedUser.getProfilePhotoUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.melnevia.network.api_model.search.response.SearchedUser getParcel() {
        return searchedUser;
    }

    /**
     * Android requires this static CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<SearchedUser$$Parcelable> CREATOR = new Parcelable.Creator<SearchedUser$$Parcelable>() {


        @Override
        public SearchedUser$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchedUser$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchedUser$$Parcelable[] newArray(int size) {
            return new SearchedUser$$Parcelable[size] ;
        }
    }

  ;

    public static SearchedUser read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known key is a back-reference to an instance already built or being built in this
        // read.
        if (parcelContext.containsKey(identity)) {
            // A reserved key means that instance is still being filled in, so returning it would
            // hand out a half-built object.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchedUser) parcelContext.get(identity);
        }
        // The slot is reserved and the empty object registered before any field is read, so nested
        // reads that refer back can resolve it.
        int identity1 = parcelContext.reserve();
        SearchedUser searchedUser = new SearchedUser();
        parcelContext.put(identity1, searchedUser);
        searchedUser.setProfilePhotoUrls(new StringList().fromParcel(parcel));
        searchedUser.setGreeting(parcel.readString());
        searchedUser.setName(parcel.readString());
        searchedUser.setAvailable(((Availability) parcel.readSerializable()));
        searchedUser.setId(parcel.readLong());
        // The first int is the null marker, and the value int is read only when the marker is not
        // negative.
        searchedUser.setAge((parcel.readInt()<0)?null:parcel.readInt());
        searchedUser.setSlug(parcel.readString());
        searchedUser.setProfilePhotoUrl(parcel.readString());
        // Registering under the key read from the stream lets later back-references with that key
        // return this same instance.
        parcelContext.put(identity, searchedUser);
        return searchedUser;
    }

}
