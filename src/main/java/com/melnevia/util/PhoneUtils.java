/*
 * Validates a phone number by the platform's global-number rules and dials it at once.
 */
package com.melnevia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

public class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * Null or empty text is not a valid number.
     */
    public static boolean isValidNumber(String number) {
        return PhoneNumberUtils.isGlobalPhoneNumber(number);
    }

    /**
     * Places the call directly; the caller holds the CALL_PHONE permission.
     */
    public static void callNumber(Context context, String number) {
        // The number is appended to "tel:" as it stands; if CALL_PHONE is not granted,
        // startActivity throws SecurityException.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
