/*
 * Pairs a password strength level with the display text and color looked up for it in app
 * resources. The constructor does every resource lookup once, so the getters and toString return
 * fixed values and need no Context afterward.
 */
package com.melnevia.util.password;

import android.content.Context;

import com.melnevia.R;

public class PasswordStrength {

    /**
     * Ordered from weakest to strongest; TOO_SHORT marks input that is rejected before any
     * scoring.
     */
    public enum Level {
        TOO_SHORT,
        WEAK,
        MODERATE,
        GOOD,
        STRONG,
        VERY_STRONG
    }

    private final Level level;
    private String message;
    private int color;

    public PasswordStrength(Context context, Level level) {
        this.level = level;
        // Each of the six levels has a case here, so message and color are set for every value; a
        // level without a case would leave message null and color 0.
        switch (level) {
            case TOO_SHORT:
                message = context.getString(R.string.password_too_short);
                color = context.getResources().getColor(R.color.password_too_short);
                break;
            case WEAK:
                message = context.getString(R.string.password_weak);
                color = context.getResources().getColor(R.color.password_week);
                break;
            case MODERATE:
                message = context.getString(R.string.password_moderate);
                color = context.getResources().getColor(R.color.password_moderate);
                break;
            case GOOD:
                message = context.getString(R.string.password_good);
                color = context.getResources().getColor(R.color.password_good);
                break;
            case STRONG:
                message = context.getString(R.string.password_strong);
                color = context.getResources().getColor(R.color.password_strong);
                break;
            case VERY_STRONG:
                message = context.getString(R.string.password_very_strong);
                color = context.getResources().getColor(R.color.password_very_strong);
                break;
        }
    }

    public int getColor() {
        return color;
    }

    public String getMessage() {
        return message;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public String toString() {
        // Returns the same localized text as getMessage.
        return message;
    }
}
