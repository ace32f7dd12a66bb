/*
 * Rates a password in two steps: measureScore turns it into a number, -1 for null or fewer than 8
 * characters and otherwise the zxcvbn score, and measure maps that number onto a PasswordStrength
 * level with its text and color.
 */
package com.melnevia.util.password;

import android.content.Context;

import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

public class PasswordStrengthMeter {

    public static PasswordStrength measure(Context context, String password) {
        // The mapping sits one level above the raw score: 0 gives WEAK, 3 gives STRONG, -1 gives
        // TOO_SHORT, and any other value, such as zxcvbn's top score 4, gives VERY_STRONG.
        switch (PasswordStrengthMeter.measureScore(password)) {
            case 0:
                return new PasswordStrength(context, PasswordStrength.Level.WEAK);
            case 1:
                return new PasswordStrength(context, PasswordStrength.Level.MODERATE);
            case 2:
                return new PasswordStrength(context, PasswordStrength.Level.GOOD);
            case 3:
                return new PasswordStrength(context, PasswordStrength.Level.STRONG);
            case -1:
                return new PasswordStrength(context, PasswordStrength.Level.TOO_SHORT);
            default:
                return new PasswordStrength(context, PasswordStrength.Level.VERY_STRONG);
        }
    }

    // Returns -1 for passwords shorter than 8 characters, otherwise the zxcvbn score.
    private static int measureScore(String value) {
        // Null is rated like a short password instead of being passed to zxcvbn.
        if (value == null) {
            return -1;
        } else if (value.length() < 8) {
            return -1;
        } else {
            Zxcvbn zxcvbn = new Zxcvbn();
            Strength strength = zxcvbn.measure(value);
            return strength.getScore();
        }
    }

    /**
     * Whitespace-only strings are not blank here; only null or length zero count.
     */
    private static boolean isBlank(String value) {
        return value == null || value.length() == 0;
    }

    private static int countDigits(String value) {
        if (isBlank(value)) {
            return 0;
        } else {
            int numDigits = 0;
            int length = value.length();

            for (int i = 0; i < length; ++i) {
                if (Character.isDigit(value.charAt(i))) {
                    ++numDigits;
                }
            }

            return numDigits;
        }
    }
}
