/*
 * Checks the card builder's completeness rules, and that the built card serializes with Gson to
 * its encrypted fields only.
 */
package com.melnevia.api.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the manifest's, so the app's own startup does not run for these
 * builder checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditCardTest {

    /**
     * Returns a new builder on every call, so each assertion changes one field of an otherwise
     * valid card.
     */
    private static CreditCard.CreditCardBuilder filled() {
        return CreditCard.newBuilder()
                .setNumber("4111111111111111")
                .setCardholder("Anna Lee")
                .setExpirationMonth("04")
                .setExpirationYear("2030")
                .setCvv("123")
                .setZip("10001");
    }

    @Test
    public void completeCardNeedsValidNumberMonthYearAndCvv() {
        assertTrue(filled().isComplete());
        // Month 13 is out of range, so the card is incomplete.
        assertFalse(filled().setExpirationMonth("13").isComplete());
        assertFalse(filled().setCvv("12").isComplete());
        assertFalse(filled().setNumber("4111").isComplete());
        // A 4-digit number fails isComplete, but isCompleteWithoutNumber ignores the number.
        assertTrue(filled().setNumber("4111").isCompleteWithoutNumber());
    }

    @Test
    public void onlyEncryptedFieldsAreSent() {
        JsonObject json = new Gson().toJsonTree(filled().build()).getAsJsonObject();

        // Exactly five top-level JSON members, one of them "expiration", and the full card number
        // appears nowhere in the text.
        assertEquals(5, json.size());
        assertNotNull(json.get("expiration"));
        assertFalse(json.toString().contains("4111111111111111"));
    }
}
