/*
 * Wraps a WordEntry so it can travel in an Android Parcel, tracking instances with Parceler's
 * IdentityCollection. writeToParcel and the CREATOR each create a fresh collection for the static
 * write and read, which can also be called with a shared one. Each entry is an int identity,
 * followed on first sight by the descriptive string and then the word, and read takes them in that
 * order.
 */
package com.melnevia.network.api_model.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WordEntry$$Parcelable implements Parcelable, ParcelWrapper<WordEntry> {

    private WordEntry wordEntry;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<WordEntry$$Parcelable> CREATOR = new Parcelable.Creator<WordEntry$$Parcelable>() {
        @Override
        public WordEntry$$Parcelable createFromParcel(Parcel parcel) {
            return new WordEntry$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public WordEntry$$Parcelable[] newArray(int size) {
            return new WordEntry$$Parcelable[size];
        }
    };

    public WordEntry$$Parcelable(WordEntry wordEntry) {
        this.wordEntry = wordEntry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wordEntry, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * getKey gives -1 for an entry not in the collection yet, so a repeat reference costs one int
     * and read returns the instance it already built.
     */
    public static void write(WordEntry entry, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(entry);
        if (identity != -1) {
            // Already written: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            // put assigns a new identity, written ahead of the two strings so read can register
            // the entry under it.
            parcel.writeInt(identityMap.put(entry));
            parcel.writeString(entry.getDescriptive());
            parcel.writeString(entry.getWord());
        }
    }

    public static WordEntry read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an entry whose reading has not finished, which is
            // treated as an instance loop and throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WordEntry) identityMap.get(identity);
        }
        // The entry is registered under a reserved key before its strings are read, then under the
        // parcel's identity so later references resolve to it.
        int key = identityMap.reserve();
        WordEntry entry = new WordEntry();
        identityMap.put(key, entry);
        entry.setDescriptive((parcel.readString()));
        entry.setWord((parcel.readString()));
        identityMap.put(identity, entry);
        return entry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WordEntry getParcel() {
        return wordEntry;
    }

}
