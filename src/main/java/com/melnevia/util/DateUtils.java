/*
 * isSameDay compares era, year and day of year, each read in its own Calendar's time zone; a null
 * argument throws.
 */
package com.melnevia.util;

import java.util.Calendar;

public class DateUtils {

    private DateUtils() {
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
