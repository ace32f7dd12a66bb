/*
 * Drives the add and edit card screen inside a bare host activity and checks what the server's
 * state holds afterwards. Each test fills the form's EditTexts one by one. It checks that continue
 * turns on only once the security code is in, then clicks it. It waits for the host to finish,
 * then reads the stored card under the state's lock. Opening the fragment with null takes the add
 * path. Opening it with a parsed CreditCard takes the edit path.
 */
package com.melnevia.screens.payment.card;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melnevia.R;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.screens.SignedInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Adding and editing a card: each form field reaches its own card value, and an edit keeps the stored number. */
@RunWith(RobolectricTestRunner.class)
public class AddEditCreditCardFragmentTest {

    /**
     * Gives each test a signed-in session against an in-process server whose state the tests seed
     * and then read.
     */
    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * Set by open and read by type and canContinue, so every test must call open first.
     */
    private Activity activity;

    @Before
    public void cacheSeeker() throws Exception {
        // Runs before each test, so the fragment always finds a cached current user; the user is a
        // fresh PhrendUser with no fields set here.
        signedIn.cacheCurrentUser(new PhrendUser());
    }

    private void open(CreditCard card) {
        // setup() takes the host through create, start and resume, so the fragment can be
        // committed straight away.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddEditCreditCardFragment.newInstance(card, "at_will_refill_settings")).commitNow();
        // commitNow attaches the fragment synchronously, and idling the main looper then runs any
        // work it posted, so the views and their listeners exist before the test types.
        shadowOf(Looper.getMainLooper()).idle();
        activity = host;
    }

    /**
     * setText fires the field's text watchers, which is how the continue button's state gets
     * updated.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private boolean canContinue() {
        return activity.findViewById(R.id.payment_continue).isEnabled();
    }

    @Test
    public void aNewCardIsSentWithEachFieldInItsPlace() throws Exception {
        // A null card opens the form for a new card.
        open(null);
        type(R.id.edit_card_number, "4111111111111111");
        type(R.id.edit_card_name, "Ann Lee");
        type(R.id.edit_card_expiration_month, "04");
        type(R.id.edit_card_expiration_year, "2031");
        type(R.id.edit_card_zip_code, "10001");
        // Every field except the security code is filled, so the disabled button shows that field
        // is required.
        assertFalse(canContinue());
        type(R.id.edit_card_security_code, "123");
        assertTrue(canContinue());

        activity.findViewById(R.id.payment_continue).performClick();
        // Saving is asynchronous, so the test waits for the host to be finishing before it looks
        // at the server.
        await(activity::isFinishing);
        // The server thread writes this state, so every read takes the same lock.
        synchronized (signedIn.server.state) {
            // Takes the first card in the map, which assumes the card just submitted is the only
            // one there.
            State.Card card = signedIn.server.state.cards.values().iterator().next();
            // The month is parsed, so "04" and "4" both compare as 4, and last4 comes from the
            // typed number ending in 1111. All fields are joined in one string, so a failure shows
            // them all.
            assertEquals("Ann Lee 10001 1111 4 2031", card.holder + " " + card.zip + " " + card.last4 + " "
                    + Integer.parseInt(card.expMonth) + " " + card.expYear);
        }
    }

    @Test
    public void anEditedCardKeepsItsNumber() throws Exception {
        // The card is put straight into server state, owned by the signed-in user, so the edit has
        // something to update.
        State.Card stored = new State.Card();
        synchronized (signedIn.server.state) {
            stored.id = signedIn.server.state.nextId();
            stored.userId = signedIn.user.id;
            stored.holder = "Ann Lee";
            stored.last4 = "4242";
            stored.zip = "10001";
            stored.expMonth = "04";
            stored.expYear = "2031";
            signedIn.server.state.cards.put(stored.id, stored);
        }
        // The JSON carries the stored card's id, so the edit request targets that entry.
        CreditCard card = GsonProvider.getGson().fromJson("{\"id\":" + stored.id + ",\"last_4_digits\":\"4242\","
                + "\"cardholder\":\"Ann Lee\",\"zip\":\"10001\",\"exp_month\":\"04\",\"exp_year\":\"2031\"}", CreditCard.class);
        open(card);
        // In edit mode the number field shows a pattern holding only the last four digits, not a
        // full number.
        assertEquals(activity.getString(R.string.edit_card_number_patter, "4242"),
                ((EditText) activity.findViewById(R.id.edit_card_number)).getText().toString());

        type(R.id.edit_card_name, "Bo Lee");
        // Changing the name alone leaves continue off; the security code must be entered again.
        assertFalse(canContinue());
        type(R.id.edit_card_security_code, "321");
        assertTrue(canContinue());

        activity.findViewById(R.id.payment_continue).performClick();
        await(activity::isFinishing);
        synchronized (signedIn.server.state) {
            // The assertion reads the object that was put in the map, so it passes only if the
            // server updates that entry in place; last4 stays 4242.
            assertEquals("Bo Lee 4242", stored.holder + " " + stored.last4);
        }
    }
}
