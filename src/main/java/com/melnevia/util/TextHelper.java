/*
 * Static string helpers for display: truncating text, pulling URLs out of text, parsing HTML on
 * old and new API levels, checking for a whole number, and building HTML text whose plain URLs
 * become links while links from the markup are kept.
 */
package com.melnevia.util;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class TextHelper {

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    private TextHelper() {
        // private constructor
    }

    public static String truncate(String text, int limit) {
        // Text at or over the limit is cut to limit characters plus "...", so "hello" with limit 5
        // gives "hello...", longer than the input; null comes back as null.
        return text != null && text.length() >= limit ? text.substring(0, limit) + "..." : text;
    }

    @androidx.annotation.NonNull
    public static List<String> extractUrls(final String toBeTruncated) {
        final List<String> urls = new ArrayList<>();
        final Matcher matcher = Patterns.WEB_URL.matcher(toBeTruncated);
        while (matcher.find()) {
            String tempUrl = matcher.group();
            if (!tempUrl.startsWith(HTTP_PREFIX) && !tempUrl.startsWith(HTTPS_PREFIX)) {
                tempUrl = HTTP_PREFIX + tempUrl;
            }
            urls.add(tempUrl);
        }
        return urls;
    }

    public static Spanned fromHtml(String html) {
        // On N and later, legacy mode gives the same result as the one-argument call used on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static boolean isNumeric(String s) {
        try {
            // True only for what Long.parseLong accepts: an optional sign, decimal digits and a
            // value within the long range; "12a", "", null and overflowing numbers give false.
            Long.parseLong(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static Spannable linkifyHtml(String html) {
        Spanned text = fromHtml(html);

        // Existing links are collected first because Linkify.addLinks with WEB_URLS drops the
        // URLSpans already on the buffer; they are then set again at their original ranges.
        URLSpan[] currentSpans = text.getSpans(0, text.length(), URLSpan.class);

        SpannableString buffer = new SpannableString(text);
        Linkify.addLinks(buffer, Linkify.WEB_URLS);

        for (URLSpan span : currentSpans) {
            int end = text.getSpanEnd(span);
            int start = text.getSpanStart(span);
            buffer.setSpan(span, start, end, 0);
        }

        return buffer;
    }
}
