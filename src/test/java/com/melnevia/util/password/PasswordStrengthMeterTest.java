/*
 * Checks that PasswordStrengthMeter.measure rates a null or seven-character password as TOO_SHORT
 * and scores longer ones. It also checks that a PasswordStrength built for a level exposes that
 * level's string and colour resources.
 */
package com.melnevia.util.password;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnevia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordStrengthMeterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private PasswordStrength.Level level(String password) {
        return PasswordStrengthMeter.measure(context, password).getLevel();
    }

    @Test
    public void underEightCharactersIsTooShort() {
        assertEquals(PasswordStrength.Level.TOO_SHORT, level(null));
        // Seven characters of mixed kinds are still too short, so length is checked before any
        // scoring.
        assertEquals(PasswordStrength.Level.TOO_SHORT, level("Xq7#kL2"));
    }

    @Test
    public void longerPasswordsAreRatedByScore() {
        // At eight characters scoring applies: a common lowercase word rates WEAK, while a long
        // mix of cases, digits and symbols rates VERY_STRONG.
        assertEquals(PasswordStrength.Level.WEAK, level("password"));
        assertEquals(PasswordStrength.Level.VERY_STRONG, level("Quartz!Lamp7Meadow#Violin"));
    }

    @Test
    public void levelCarriesItsMessageAndColour() {
        PasswordStrength strength = new PasswordStrength(context, PasswordStrength.Level.WEAK);
        assertEquals(context.getString(R.string.password_weak), strength.getMessage());
        // getColor returns a resolved colour int, compared here with what ContextCompat resolves
        // for the same resource.
        assertEquals(ContextCompat.getColor(context, R.color.password_week), strength.getColor());
    }
}
