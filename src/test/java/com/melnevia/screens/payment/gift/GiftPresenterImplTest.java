/*
 * Tests the gift presenter against a view that records each callback as a string in calls. choose
 * builds a presenter, calls addCard with no gift set, sets a gift with the given dollar price, and
 * calls addCard again. The second call compares the price with the cached sender's deposit balance
 * of 20. It shows either a refill for the missing drinks or a confirmation. A third addCard sends
 * the gift to the server. The server checks its own cents balance for the signed-in user, which is
 * separate from the cached balance.
 */
package com.melnevia.screens.payment.gift;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;

import com.melnevia.chat.model.CreditCard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.SignedInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Sending a gift: a balance short of the price asks for drinks (the shortfall in $10 drinks, rounded up). */
@RunWith(RobolectricTestRunner.class)
public class GiftPresenterImplTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * Shared by both tests through the inner RecordingView, in the order the presenter calls the
     * view.
     */
    private final List<String> calls = new ArrayList<>();
    private final PhrendUser receiver = new PhrendUser();
    /**
     * The server-side user that receives the gift; receiver carries its id.
     */
    private State.User other;

    @Before
    public void cacheSender() throws Exception {
        synchronized (signedIn.server.state) {
            // Written under the lock, before any request reaches the server.
            signedIn.user.status = "profile_accepted";
            other = new State.User();
            // nextId is called under the lock, so the new user's id cannot clash with ids handed
            // out elsewhere.
            other.id = signedIn.server.state.nextId();
            signedIn.server.state.users.put(other.id, other);
        }
        receiver.setId(other.id);
        PhrendUser sender = new PhrendUser();
        // The balance is given as a string, and the presenter weighs gift prices against it
        // locally.
        sender.setDepositBalance("20");
        signedIn.cacheCurrentUser(sender);
    }

    private GiftPresenterImpl choose(int price) {
        GiftPresenterImpl presenter = new GiftPresenterImpl(new RecordingView(), receiver, "on_demand_refill_during_gift_sending");
        // With no gift chosen yet, addCard asks for the picker, which is why every expected list
        // starts with "picker".
        presenter.addCard();
        presenter.setGift(new Gift("gift", "$" + price, price, 0));
        // With a gift set, the same call now decides between a refill and a confirmation.
        presenter.addCard();
        return presenter;
    }

    @Test
    public void aGiftOverTheBalanceAsksForTheMissingDrinks() {
        // A price of 50 against a balance of 20 leaves 30 short, which is 3 drinks at $10.
        choose(50);
        assertEquals(List.of("picker", "refill 3"), calls);
        calls.clear();
        // A price of 25 leaves 5 short, which rounds up to 1 drink.
        choose(25);
        assertEquals(List.of("picker", "refill 1"), calls);
    }

    @Test
    public void aCoveredGiftIsConfirmedThenSent() throws Exception {
        GiftPresenterImpl presenter = choose(10);
        // A price of 10 fits in the balance of 20, so the presenter asks for confirmation.
        assertEquals(List.of("picker", "confirm 10"), calls);

        // Sending is asynchronous and is checked by the server. The server's cents for this user
        // have not been set yet, so it refuses.
        presenter.addCard();
        await(() -> calls.contains("error You need more drinks to send this gift"));

        synchronized (signedIn.server.state) {
            // 2000 cents is $20 on the server side.
            signedIn.user.cents = 2000;
        }
        presenter.addCard();
        await(() -> calls.contains("sent 10"));
        synchronized (signedIn.server.state) {
            // Sending the $10 gift took 1000 cents from 2000.
            assertEquals(1000, signedIn.user.cents);
        }
    }

    /**
     * Records only the callbacks these tests assert on; the rest are deliberately left empty.
     */
    private class RecordingView implements GiftContract.GiftView {
        @Override public void showGiftPicker() { calls.add("picker"); }
        @Override public void showError(String error) { calls.add("error " + error); }
        @Override public void showRefill(Gift gift, int drinksNeeded) { calls.add("refill " + drinksNeeded); }
        @Override public void showGiftConfirmation(Gift gift) { calls.add("confirm " + gift.getPriceAmount()); }
        @Override public void onGiftSent(Gift gift) { calls.add("sent " + gift.getPriceAmount()); }
        @Override public void showSafePolicyDialog() { }
        @Override public void showAddCreditCard() { }
        @Override public void showAddEditCard(CreditCard card, int drinks, int total, boolean bonus) { }
        @Override public void showDrinkAdded(int drinks, int total, CreditCard card) { }
        @Override public void showCreditCardSelection(boolean bonus, List<CreditCard> cards, int drinks, int total) { }
        @Override public void showProgress(boolean show) { }
        @Override public void setContinueEnabled(boolean enabled) { }
        @Override public void refresh() { }
    }
}
