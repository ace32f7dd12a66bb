/*
 * Binds the generic Parcel converter to lists of WordEntry elements.
 */
package com.melnevia.util.R;

import com.melnevia.network.api_model.search.WordEntry;

public class WordEntryList extends ParcelableRealmList<WordEntry> {
}
