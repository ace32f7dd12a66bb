/*
 * Maps the five lowercase trait keys used in JSON onto enum values plus UNDEFINED; Gson reads them
 * through @SerializedName, and CharacterEntry.getTypedTrait converts its stored string through
 * fromLiteral.
 */
package com.melnevia.network.api_model.search;

import com.google.gson.annotations.SerializedName;

public enum PersonalityTrait {
    @SerializedName("emotional_stability")
    EMOTIONAL_STABILITY("emotional_stability"),

    @SerializedName("extraversion")
    EXTRAVERSION("extraversion"),

    @SerializedName("openness_to_experiences")
    OPENNESS("openness_to_experiences"),

    @SerializedName("accommodation")
    ACCOMMODATION("accommodation"),

    @SerializedName("conscientiousness")
    CONSCIENTIOUSNESS("conscientiousness"),

    @SerializedName("Undefined")
    UNDEFINED("Undefined");

    private final String mLiteral;

    PersonalityTrait(final String literal) {
        mLiteral = literal;
    }

    public String getLiteral() {
        return mLiteral;
    }

    /**
     * Matching ignores case, so "Extraversion" gives EXTRAVERSION, while null or an unlisted key
     * such as "openness" without its suffix gives UNDEFINED.
     */
    public static PersonalityTrait fromLiteral(final String literal) {
        for (final PersonalityTrait trait : PersonalityTrait.values()) {
            if (trait.getLiteral().equalsIgnoreCase(literal)) {
                return trait;
            }
        }

        return UNDEFINED;
    }
}
