/*
 * Holds one word paired with a descriptive-degree code, filled by Gson from the JSON keys word and
 * descriptiveIndex, kept in Realm and passed through Parcels by the bean getters and setters. Each
 * accessor goes through the realmGet$/realmSet$ methods, so a subclass overriding them can supply
 * the values instead of the fields. Equality and hashing use both strings.
 */
package com.melnevia.network.api_model.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.WordEntryRealmProxyInterface;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze = {WordEntry.class})
public class WordEntry extends RealmObject implements WordEntryRealmProxyInterface {

    @SerializedName("word")
    private String mWord;

    // The code is kept as a raw string and only parsed in getTypedDescriptive.
    @SerializedName("descriptiveIndex")
    private String mDescriptive;

    public WordEntry() {
        // A managed Realm proxy sets up its own object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getWord() {
        return realmGet$mWord();
    }

    public void setWord(final String word) {
        realmSet$mWord(word);
    }

    public String getDescriptive() {
        return realmGet$mDescriptive();
    }

    public void setDescriptive(final String descriptive) {
        realmSet$mDescriptive(descriptive);
    }

    // fromLiteral maps "0" to "4" onto DescriptiveDegree values and anything else, including null,
    // onto UNDEFINED.
    public DescriptiveDegree getTypedDescriptive() {
        return DescriptiveDegree.fromLiteral(realmGet$mDescriptive());
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof WordEntry)) return false;
        final WordEntry other = (WordEntry) o;
        // canEqual lets an overriding subclass refuse equality in both directions, keeping equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        final Object thisDescriptive = this.getDescriptive();
        final Object otherDescriptive = other.getDescriptive();
        if (thisDescriptive == null ? otherDescriptive != null : !thisDescriptive.equals(otherDescriptive)) return false;
        final Object thisWord = this.getWord();
        final Object otherWord = other.getWord();
        if (thisWord == null ? otherWord != null : !thisWord.equals(otherWord)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WordEntry;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object descriptive = this.getDescriptive();
        // A null string contributes 43, so with both fields null the hash is (1*59+43)*59+43 =
        // 6061.
        result = result * PRIME + (descriptive == null ? 43 : descriptive.hashCode());
        final Object word = this.getWord();
        result = result * PRIME + (word == null ? 43 : word.hashCode());
        return result;
    }

    @Override
    public String realmGet$mDescriptive() {
        return mDescriptive;
    }

    @Override
    public String realmGet$mWord() {
        return mWord;
    }

    @Override
    public void realmSet$mDescriptive(String mDescriptive) {
        this.mDescriptive = mDescriptive;
    }

    @Override
    public void realmSet$mWord(String mWord) {
        this.mWord = mWord;
    }
}
