/*
 * Binds the generic Parcel converter to lists of CharacterEntry elements.
 */
package com.melnevia.util.R;

import com.melnevia.network.api_model.search.CharacterEntry;

public class CharacterEntryList extends ParcelableRealmList<CharacterEntry> {
}
