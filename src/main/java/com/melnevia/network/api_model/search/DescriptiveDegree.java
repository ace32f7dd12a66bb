/*
 * Maps the string codes "0" to "4" onto a five-step degree scale plus UNDEFINED; Gson reads the
 * codes through @SerializedName, and WordEntry turns its stored descriptiveIndex string into a
 * value through fromLiteral.
 */
package com.melnevia.network.api_model.search;

import com.google.gson.annotations.SerializedName;

public enum DescriptiveDegree {
    @SerializedName("0")
    NOT_AT_ALL("0"),

    @SerializedName("1")
    A_LITTLE("1"),

    @SerializedName("2")
    KIND_OF("2"),

    @SerializedName("3")
    MOSTLY("3"),

    @SerializedName("4")
    TOTALLY("4"),

    @SerializedName("Undefined")
    UNDEFINED("Undefined");

    private final String mLiteral;

    DescriptiveDegree(final String literal) {
        mLiteral = literal;
    }

    public String getLiteral() {
        return mLiteral;
    }

    /**
     * The comparison ignores case, and null or any code outside the list, such as "5", returns
     * UNDEFINED.
     */
    public static DescriptiveDegree fromLiteral(final String literal) {
        for (final DescriptiveDegree degree : DescriptiveDegree.values()) {
            if (degree.getLiteral().equalsIgnoreCase(literal)) {
                return degree;
            }
        }

        return UNDEFINED;
    }
}
