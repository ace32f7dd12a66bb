/*
 * Runs the refill presenter against the server with two of the user's cards stored. The test picks
 * 3 drinks, then calls addCard four times. Each call moves the presenter one step: list the cards,
 * try a charge that the server refuses, charge again once charges are accepted, and finish. Every
 * step but the last waits for a recorded view call, because those steps go to the server
 * asynchronously. The server's cents for the user are checked after each charge attempt.
 */
package com.melnevia.screens.payment.refill;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;

import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.SignedInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Buying drinks against the backend stand-in: the chosen count is charged in dollars on the first (default) card. */
@RunWith(RobolectricTestRunner.class)
public class RefillPresenterImplTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * Records view callbacks in order; the inner RecordingView appends to it.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void addCards() {
        // Both cards are written under the state lock that the server thread also takes.
        synchronized (signedIn.server.state) {
            // The non-default card is stored first, so seeing 4242 first in the list shows the
            // default card is listed ahead of it.
            card("1111", false);
            card("4242", true);
        }
    }

    /**
     * Must be called while holding the state lock, because it takes an id and writes to the cards
     * map.
     */
    private void card(String last4, boolean dflt) {
        State.Card card = new State.Card();
        card.id = signedIn.server.state.nextId();
        card.userId = signedIn.user.id;
        card.last4 = last4;
        card.type = "visa";
        card.dflt = dflt;
        signedIn.server.state.cards.put(card.id, card);
    }

    @Test
    public void drinksAreChargedInDollarsOnlyOnceTheBillingStandInAccepts() throws Exception {
        RefillPresenterImpl presenter = new RefillPresenterImpl(new RecordingView(), "at_will_refill_settings");
        // 3 drinks at $10 make $30, which is 3000 cents.
        presenter.setSelectedCount(3);

        presenter.addCard();
        // The first call fetches the cards and offers them, with the default card first, 3 drinks
        // and a $30 total.
        await(() -> calls.contains("cards 4242 3 30"));

        presenter.addCard();
        // Matches on the start of the message so any text after it does not matter.
        await(() -> calls.stream().anyMatch(c -> c.startsWith("error Your card was not charged")));
        synchronized (signedIn.server.state) {
            // A refused charge adds nothing to the user's balance.
            assertEquals(0, signedIn.user.cents);
            // From here on the server accepts charges.
            signedIn.server.state.setChargesAccepted(true);
        }

        presenter.addCard();
        // The accepted charge reports the drinks, the dollar total and the card used.
        await(() -> calls.contains("added 3 30 4242"));
        synchronized (signedIn.server.state) {
            // The 3 drinks were credited as 3000 cents.
            assertEquals(3000, signedIn.user.cents);
        }

        presenter.addCard();
        // The last step needs no server call, so it is checked at once without waiting.
        assertEquals("finished", calls.get(calls.size() - 1));
    }

    private class RecordingView implements RefillContract.RefillView {
        @Override public void showDrinkPicker() { }
        @Override public void onFinished() { calls.add("finished"); }
        @Override public void showError(String message) { calls.add("error " + message); }
        @Override public void showSafePolicyDialog() { }
        /**
         * Records the case of a user with no cards, which these tests never expect to see.
         */
        @Override public void showAddCreditCard() { calls.add("no cards"); }
        @Override public void showAddEditCard(CreditCard card, int drinks, int total, boolean bonus) { }
        @Override public void showDrinkAdded(int drinks, int total, CreditCard card) {
            calls.add("added " + drinks + " " + total + " " + card.getLast4Digits());
        }
        @Override public void showCreditCardSelection(boolean bonus, List<CreditCard> cards, int drinks, int total) {
            calls.add("cards " + cards.get(0).getLast4Digits() + " " + drinks + " " + total);
        }
        @Override public void showProgress(boolean show) { }
        @Override public void setContinueEnabled(boolean enabled) { }
        @Override public void refresh() { }
    }
}
