/*
 * Writes RealmLists into Android Parcels for Parceler as a size int followed by each element
 * wrapped as a Parcelable, and reads them back in that same order.
 */
package com.melnevia.util.R;

import android.os.Parcel;

import io.realm.RealmList;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

public class ParcelableRealmList<T> implements TypeRangeParcelConverter<RealmList<T>, RealmList<T>> {

    /**
     * Size written for a null list; fromParcel's loop runs zero times on it, so a null list comes
     * back as an empty one.
     */
    private static final int NULL_SIZE = -1;

    @Override
    public RealmList fromParcel(Parcel parcel) {
        int size = parcel.readInt();
        RealmList<T> list = new RealmList<T>();

        for (int i = 0; i < size; ++i) {
            T word = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
            list.add(word);
        }

        return list;
    }

    @Override
    public void toParcel(RealmList<T> list, Parcel parcel) {
        if (list == null) {
            parcel.writeInt(NULL_SIZE);
        } else {
            int size = list.size();
            parcel.writeInt(size);
            for (T element : list) {
                parcel.writeParcelable(Parcels.wrap(element), 0);
            }
        }
    }
}
