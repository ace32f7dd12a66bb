/*
 * Maps each spoken language to a view id, a display name, and a Gson wire name that matches the
 * display name. fromName looks up a value by display name, ignoring case, and falls back to
 * UNDEFINED. toChoices builds id/name pairs for selection lists and leaves out UNDEFINED because
 * its id is zero. The display strings live in a private nested holder class.
 */
package com.melnevia.network.api_model.search.lookup;

import androidx.core.util.Pair;

import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;
import com.melnevia.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public enum  Language {
    @SerializedName("English") ENGLISH(R.id.about_language_english, LanguageNames.english),
    @SerializedName("French") FRENCH(R.id.about_language_french,  LanguageNames.french),
    @SerializedName("German") GERMAN(R.id.about_language_german,  LanguageNames.german),
    @SerializedName("Spanish") SPANISH(R.id.about_language_spanish,  LanguageNames.spanish),
    @SerializedName("Italian") ITALIAN(R.id.about_language_italian, LanguageNames.italian),
    @SerializedName("Portuguese") PORTUGUESE(R.id.about_language_portuguese,  LanguageNames.portuguese),
    /**
     * The zero id keeps this entry out of toChoices; fromName returns it when nothing matches.
     */
    @SerializedName("Undefined") UNDEFINED(0,  LanguageNames.undefined);

    @Getter
    private final Integer id;

    @Getter
    private final String name;

    Language(final Integer id, final String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Retrieves the Language entry that contains the matching name.
     * If no entry is found, undefined is returned.
     */
    public static Language fromName(final String name) {
        // Scans in declaration order with equalsIgnoreCase. For example, "french" returns FRENCH,
        // and a null name matches nothing, so the result is UNDEFINED.
        for (Language language : Language.values()) {
            if (language.getName().equalsIgnoreCase(name)) {
                return language;
            }
        }
        return UNDEFINED;
    }

    public static List<Pair<Integer, String>> toChoices() {
         // Keeps declaration order and returns a mutable copy of the six real languages, starting
         // with English.
         return new ArrayList<>(
                FluentIterable.from(Language.values())
                        .filter(language -> language.getId() != 0)
                        .transform(language -> new Pair<>(language.getId(), language.getName()))
                        .toList());
    }

    /**
     * The strings here serve as both display names and the lookup keys that fromName compares
     * against.
     */
    @SuppressWarnings({"SpellCheckingInspection"})
    private static class LanguageNames {
        final static String english = "English";
        final static String french = "French";
        final static String german = "German";
        final static String spanish = "Spanish";
        final static String italian = "Italian";
        final static String portuguese = "Portuguese";
        final static String undefined = "Undefined";
    }
}
