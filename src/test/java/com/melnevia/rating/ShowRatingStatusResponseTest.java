/*
 * Checks that a rating may be requested only when the server's response sets the flag to true.
 */
package com.melnevia.rating;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** Whether the app may ask for a rating comes from the server's "earned_or_called" flag. */
public class ShowRatingStatusResponseTest {

    @Test
    public void rateIsAllowedOnlyWhenTheServerSaysEarnedOrCalled() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"earned_or_called\":true}", ShowRatingStatusResponse.class).isRateAllowed());
        // A missing flag leaves the boolean false, so rating is not allowed.
        assertFalse(gson.fromJson("{}", ShowRatingStatusResponse.class).isRateAllowed());
    }
}
