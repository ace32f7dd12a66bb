/*
 * Maps the string codes "0", "1" and "2" to three approach styles, for Gson through the
 * @SerializedName tags and for other callers through fromLiteral, with UNDEFINED as the fallback.
 */
package com.melnevia.network.api_model.search;

import com.google.gson.annotations.SerializedName;

public enum ApproachStyle {
    @SerializedName("0")
    SLOW_AND_STEADY("0"),

    @SerializedName("1")
    NORMAL("1"),

    @SerializedName("2")
    DIVE_RIGHT_IN("2"),

    @SerializedName("Undefined")
    UNDEFINED("Undefined");

    private final String mLiteral;

    ApproachStyle(final String literal) {
        mLiteral = literal;
    }

    public String getLiteral() {
        return mLiteral;
    }

    /**
     * The scan ignores case, and null or an unknown code such as "7" falls through to UNDEFINED.
     */
    public static ApproachStyle fromLiteral(final String literal) {
        for (final ApproachStyle style : ApproachStyle.values()) {
            if (style.getLiteral().equalsIgnoreCase(literal)) {
                return style;
            }
        }

        return UNDEFINED;
    }
}
