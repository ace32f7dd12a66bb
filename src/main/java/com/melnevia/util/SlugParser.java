/*
 * Extracts the numeric user id from a slug.
 */
package com.melnevia.util;

/**
 * A user slug is "name-<id>", e.g. "anna-42".
 */
public class SlugParser {

    private SlugParser() {
    }

    /**
     * Returns the number after the last '-', or 0 when the slug is null or ends in no number.
     */
    public static long parseUserId(String slug) {
        if (slug == null) {
            return 0;
        }
        try {
            // Example: "anna-42" gives "42". With no '-' the whole slug is parsed, while "anna-"
            // or an id beyond long range gives 0.
            return Long.parseLong(slug.substring(slug.lastIndexOf('-') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
