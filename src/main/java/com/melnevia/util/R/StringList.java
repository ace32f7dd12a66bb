/*
 * Binds the generic Parcel converter to lists of String elements.
 */
package com.melnevia.util.R;

public class StringList extends ParcelableRealmList<String> {
}
