/*
 * Holds one scored personality trait: a trait key, a label and a float value, filled by Gson from
 * the JSON keys trait, label and value, kept in Realm and passed through Parcels by the bean
 * getters and setters. Every getter and setter goes through the realmGet$/realmSet$ methods, so a
 * subclass overriding those can supply the values instead of the fields. equals and hashCode
 * compare by content over trait, value and label.
 */
package com.melnevia.network.api_model.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.CharacterEntryRealmInterface;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze = {CharacterEntry.class})
public class CharacterEntry extends RealmObject implements CharacterEntryRealmInterface {

    @SerializedName("trait")
    private String mTrait;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("value")
    private float mValue;

    public CharacterEntry() {
        // A managed Realm proxy sets up its own object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTrait() {
        return realmGet$mTrait();
    }

    public void setTrait(final String trait) {
        realmSet$mTrait(trait);
    }

    public String getLabel() {
        return realmGet$mLabel();
    }

    public void setLabel(final String label) {
        realmSet$mLabel(label);
    }

    public float getValue() {
        return realmGet$mValue();
    }

    public void setValue(final float value) {
        realmSet$mValue(value);
    }

    // Converts the stored key through PersonalityTrait.fromLiteral, so a null or unknown key
    // yields UNDEFINED instead of failing.
    public PersonalityTrait getTypedTrait() {
        return PersonalityTrait.fromLiteral(realmGet$mTrait());
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CharacterEntry)) return false;
        final CharacterEntry other = (CharacterEntry) o;
        // canEqual lets a subclass that overrides it refuse equality in both directions, keeping
        // equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object thisTrait = this.getTrait();
        final Object otherTrait = other.getTrait();
        if (thisTrait == null ? otherTrait != null : !thisTrait.equals(otherTrait)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // floatToIntBits used in hashCode.
        if (Float.compare(this.getValue(), other.getValue()) != 0) return false;
        final Object thisLabel = this.getLabel();
        final Object otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CharacterEntry;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object trait = this.getTrait();
        // Null fields contribute 43; with trait and label null and value 0f the result is
        // ((1*59+43)*59+0)*59+43 = 355105.
        result = result * PRIME + (trait == null ? 43 : trait.hashCode());
        result = result * PRIME + Float.floatToIntBits(this.getValue());
        final Object label = this.getLabel();
        result = result * PRIME + (label == null ? 43 : label.hashCode());
        return result;
    }

    @Override
    public String realmGet$mLabel() {
        return mLabel;
    }

    @Override
    public String realmGet$mTrait() {
        return mTrait;
    }

    @Override
    public float realmGet$mValue() {
        return mValue;
    }

    @Override
    public void realmSet$mLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    @Override
    public void realmSet$mTrait(String mTrait) {
        this.mTrait = mTrait;
    }

    @Override
    public void realmSet$mValue(float mValue) {
        this.mValue = mValue;
    }
}
