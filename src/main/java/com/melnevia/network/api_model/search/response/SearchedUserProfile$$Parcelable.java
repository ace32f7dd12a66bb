/*
 * Writes a SearchedUserProfile into an Android Parcel and rebuilds it from one, for Parceler's
 * ParcelWrapper contract. writeToParcel calls write and CREATOR calls read, each with a fresh
 * IdentityCollection that gives each instance an integer identity, so an instance met again is
 * written as its identity alone and read back as the same object. write and read walk the fields
 * in one fixed order, and the two must stay in step: adding, removing or reordering a field on one
 * side only misreads every later value.
 */
package com.melnevia.network.api_model.search.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnevia.util.R.CharacterEntryList;
import com.melnevia.util.R.StringList;
import com.melnevia.util.R.WordEntryList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class SearchedUserProfile$$Parcelable implements Parcelable, ParcelWrapper<SearchedUserProfile> {

    /**
     * Android calls createFromParcel to unpack; the wrapper then holds the rebuilt profile, which
     * getParcel returns.
     */
    public static final Parcelable.Creator<SearchedUserProfile$$Parcelable> CREATOR = new Parcelable.Creator<SearchedUserProfile$$Parcelable>() {
        @Override
        public SearchedUserProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchedUserProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchedUserProfile$$Parcelable[] newArray(int size) {
            return new SearchedUserProfile$$Parcelable[size];
        }
    };
    private SearchedUserProfile searchedUserProfile$$0;

    public SearchedUserProfile$$Parcelable(SearchedUserProfile searchedUserProfile$$0) {
        this.searchedUserProfile$$0 = searchedUserProfile$$0;
    }

    /**
     * The first int is the identity the writer assigned. A known identity returns the instance
     * already built, while a reserved but still unfilled one means an object is being read inside
     * its own construction, which cannot be resolved.
     */
    public static SearchedUserProfile read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SearchedUserProfile) identityMap.get(identity);
            }
        } else {
            // The empty profile is stored under a reserved key before any field is read, and it is
            // stored under the parcel's identity only after every field has been set.
            int key = identityMap.reserve();
            SearchedUserProfile searchedUserProfile$$1 = new SearchedUserProfile();
            identityMap.put(key, searchedUserProfile$$1);
            searchedUserProfile$$1.setEthnicity(new StringList().fromParcel(parcel));
            searchedUserProfile$$1.setLanguages(new StringList().fromParcel(parcel));
            searchedUserProfile$$1.setGender(parcel.readString());
            searchedUserProfile$$1.setFourWords(new WordEntryList().fromParcel(parcel));
            searchedUserProfile$$1.setRelationshipSpeed(parcel.readString());
            searchedUserProfile$$1.setGreeting(parcel.readString());
            // Read with readSerializable and cast, matching the writeSerializable call at the same
            // position in write.
            searchedUserProfile$$1.setAvailable((Availability) parcel.readSerializable());
            searchedUserProfile$$1.setProfileStatus(parcel.readString());
            searchedUserProfile$$1.setTimeZone(parcel.readString());
            searchedUserProfile$$1.setProfilePhotoUrl(parcel.readString());
            searchedUserProfile$$1.setProfilePhotoUrls(new StringList().fromParcel(parcel));
            searchedUserProfile$$1.setCharacterTest(new CharacterEntryList().fromParcel(parcel));
            searchedUserProfile$$1.setRejectionReasons(new StringList().fromParcel(parcel));
            // Starred travels as an int, 1 for true and 0 for false.
            searchedUserProfile$$1.setStarred(parcel.readInt() == 1);
            searchedUserProfile$$1.setName(parcel.readString());
            searchedUserProfile$$1.setId(parcel.readLong());
            // Age takes one or two ints. The writer puts -1 for null, or 1 followed by the value,
            // so 30 travels as 1, 30; this reads the marker and reads the second int only when the
            // marker is not negative.
            searchedUserProfile$$1.setAge(parcel.readInt() < 0 ? null : parcel.readInt());
            searchedUserProfile$$1.setSlug(parcel.readString());
            SearchedUserProfile searchedUserProfile$$2 = searchedUserProfile$$1;
            identityMap.put(identity, searchedUserProfile$$2);
            return searchedUserProfile$$2;
        }
    }

    public static void write(SearchedUserProfile searchedUserProfile$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a profile not yet written into this parcel. Any other value means
        // only its identity is written, which is what read expects for a repeat.
        int identity = identityMap.getKey(searchedUserProfile$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity, and writing it first lets read look it up before it
            // reads the fields.
            parcel.writeInt(identityMap.put(searchedUserProfile$$2));
            new StringList().toParcel(searchedUserProfile$$2.getEthnicity(), parcel);
            new StringList().toParcel(searchedUserProfile$$2.getLanguages(), parcel);
            parcel.writeString(searchedUserProfile$$2.getGender());
            new WordEntryList().toParcel(searchedUserProfile$$2.getFourWords(), parcel);
            parcel.writeString(searchedUserProfile$$2.getRelationshipSpeed());
            parcel.writeString(searchedUserProfile$$2.getGreeting());
            parcel.writeSerializable(searchedUserProfile$$2.getAvailable());
            parcel.writeString(searchedUserProfile$$2.getProfileStatus());
            parcel.writeString(searchedUserProfile$$2.getTimeZone());
            parcel.writeString(searchedUserProfile$$2.getProfilePhotoUrl());
            new StringList().toParcel(searchedUserProfile$$2.getProfilePhotoUrls(), parcel);
            new CharacterEntryList().toParcel(searchedUserProfile$$2.getCharacterTest(), parcel);
            new StringList().toParcel(searchedUserProfile$$2.getRejectionReasons(), parcel);
            parcel.writeInt(searchedUserProfile$$2.isStarred() ? 1 : 0);
            parcel.writeString(searchedUserProfile$$2.getName());
            parcel.writeLong(searchedUserProfile$$2.getId());
            if (searchedUserProfile$$2.getAge() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(searchedUserProfile$$2.getAge());
            }
            parcel.writeString(searchedUserProfile$$2.getSlug());
        }
    }

    @Override
    public SearchedUserProfile getParcel() {
        return searchedUserProfile$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity map, so identities only mean something within
        // one parcel. The flags are passed on, but write does not use them.
        write(searchedUserProfile$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }
}
