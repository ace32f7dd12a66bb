/*
 * Formats dates for display in fixed US English patterns and turns server ISO timestamps into the
 * short-date form. No method depends on another's state.
 */
package com.melnevia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats for the device's time zone unless a zone is given. A new SimpleDateFormat per call,
 * since the class is not thread-safe.
 */
public class DateUtils2 {

    private static final String TIME_PATTERN = "h:mm a";
    private static final String SHORT_DATE_PATTERN = "MMM d, yyyy";
    private static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private DateUtils2() {
    }

    /**
     * E.g. "3:05 PM".
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.US).format(date);
    }

    /**
     * E.g. "May 1, 2024".
     */
    public static String formatShortDate(Date date) {
        return new SimpleDateFormat(SHORT_DATE_PATTERN, Locale.US).format(date);
    }

    public static String formatCurrentTime(TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.US);
        // Only this formatter gets the given zone, so the time is the one shown in that zone
        // rather than on the device.
        format.setTimeZone(timeZone);
        return format.format(new Date());
    }

    /**
     * Midnight at the start of the date's day.
     */
    public static Date truncateToDay(Date date) {
        // Calendar.getInstance uses the device's zone, so the result is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Reads an ISO-8601 UTC timestamp such as "2024-05-01T12:34:56.789Z" and gives its short date;
     * text that is not such a timestamp is returned as it is.
     */
    public static CharSequence formatIsoDate(String isoDate) {
        SimpleDateFormat iso = new SimpleDateFormat(ISO_PATTERN, Locale.US);
        // The text is read as UTC and printed in the device's zone, so "2024-05-01T23:30:00Z"
        // shows as "May 2, 2024" on a device at UTC+2.
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // DateFormat.parse stops after the seconds and ignores the rest, so the fraction and
            // the trailing Z are never checked.
            return formatShortDate(iso.parse(isoDate));
        } catch (ParseException e) {
            return isoDate;
        }
    }
}
