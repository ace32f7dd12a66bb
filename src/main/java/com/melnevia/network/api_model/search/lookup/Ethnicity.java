/*
 * Maps each ethnicity to a view id, a display label, and the wire name that Gson reads and writes.
 * toChoices turns the values into id/label pairs for selection lists and leaves out UNDEFINED
 * because its id is zero. parse reads a JSON string into a value and falls back to UNDEFINED
 * whenever Gson yields null.
 */
package com.melnevia.network.api_model.search.lookup;

import androidx.core.util.Pair;

import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;
import com.melnevia.R;
import com.melnevia.network.client.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public enum Ethnicity {
    /**
     * Gson matches on the annotated string, not the constant name, so renaming a constant leaves
     * the wire format unchanged.
     */
    @SerializedName("asian") ASIAN(R.id.about_ethnicity_asian, "Asian"),
    @SerializedName("african_american") AFRICAN_AMERICAN(R.id.about_ethnicity_african_american, "African American (black)"),
    @SerializedName("caucasian") CAUCASIAN(R.id.about_ethnicity_caucasian,  "Caucasian (White)"),
    @SerializedName("hispanic") HISPANIC(R.id.about_ethnicity_hispanic, "Latino or Hispanic"),
    @SerializedName("middle_eastern") MIDDLE_EASTERN(R.id.about_ethnicity_middle_eastern, "Middle Eastern"),
    @SerializedName("native_american") NATIVE_AMERICAN(R.id.about_ethnicity_native_american,  "Native American"),
    @SerializedName("pacific_islandes") PACIFIC_ISLANDS(R.id.about_ethnicity_pacific_islandes, "Pacific Islander"),
    /**
     * The zero id is what keeps this entry out of toChoices; parse also returns it for input Gson
     * cannot turn into a value.
     */
    @SerializedName("undefined") UNDEFINED(0, "undefined");

    @Getter
    private final Integer id;

    @Getter
    private final String name;

    Ethnicity(final Integer id, final String name) {
        this.id = id;
        this.name = name;
    }

    public static List<Pair<Integer, String>> toChoices() {
        // Keeps declaration order and returns a mutable copy, so ASIAN comes first and the seven
        // real entries remain.
        return new ArrayList<>(
                FluentIterable.from(Ethnicity.values())
                        .filter(ethnicity -> ethnicity.getId() != 0)
                        .transform(ethnicity -> new Pair<>(ethnicity.getId(), ethnicity.getName()))
                        .toList());
    }

    public static Ethnicity parse(final String stringValue) {
        Ethnicity ethnicity = GsonProvider.getGson().fromJson(stringValue, Ethnicity.class);
        return ethnicity == null ? UNDEFINED : ethnicity;
    }
}
