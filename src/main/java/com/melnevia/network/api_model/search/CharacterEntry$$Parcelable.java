/*
 * Wraps a CharacterEntry so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to track instances. writeToParcel and the CREATOR each start a fresh
 * collection for the static write and read, which can also be called with a shared one. The parcel
 * holds an int identity, followed on first sight of an entry by trait, label and value, and read
 * must take them in that exact order.
 */
package com.melnevia.network.api_model.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CharacterEntry$$Parcelable implements Parcelable, ParcelWrapper<CharacterEntry> {

    private CharacterEntry characterEntry;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<CharacterEntry$$Parcelable> CREATOR = new Parcelable.Creator<CharacterEntry$$Parcelable>() {
        @Override
        public CharacterEntry$$Parcelable createFromParcel(Parcel parcel) {
            return new CharacterEntry$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CharacterEntry$$Parcelable[] newArray(int size) {
            return new CharacterEntry$$Parcelable[size];
        }
    };

    public CharacterEntry$$Parcelable(CharacterEntry characterEntry) {
        this.characterEntry = characterEntry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(characterEntry, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * getKey gives -1 for an entry not in the collection yet, so a repeat reference costs one int
     * and read returns the instance it already built.
     */
    public static void write(CharacterEntry entry, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(entry);
        if (identity != -1) {
            // Already written: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            // put assigns a new identity, written first so read can register the entry under it;
            // the field order below must match read.
            parcel.writeInt(identityMap.put(entry));
            parcel.writeString(entry.getTrait());
            parcel.writeString(entry.getLabel());
            parcel.writeFloat(entry.getValue());
        }
    }

    public static CharacterEntry read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an entry whose reading has not finished, which is
            // treated as an instance loop and throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CharacterEntry) identityMap.get(identity);
        }
        // The new entry is registered under a reserved key before its fields are read, and under
        // the parcel's identity once they are.
        int key = identityMap.reserve();
        CharacterEntry entry = new CharacterEntry();
        identityMap.put(key, entry);
        entry.setTrait((parcel.readString()));
        entry.setLabel((parcel.readString()));
        entry.setValue((parcel.readFloat()));
        identityMap.put(identity, entry);
        return entry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CharacterEntry getParcel() {
        return characterEntry;
    }

}
