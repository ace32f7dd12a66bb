/*
 * Hosts the refill fragment with one default card on the server and checks the drink pager and the
 * card screen it leads to. The test selects a pager page and clicks continue. It then waits for
 * the card screen's drink count view to appear, because the cards arrive asynchronously. The
 * picked page yields 9 drinks, which earns 1 bonus drink. The total stays $90, at $10 per drink.
 */
package com.melnevia.screens.payment.refill;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melnevia.R;
import com.melnevia.screens.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** The drink pager: the page picked sets the count, and nine drinks earn a bonus drink on the card screen. */
@RunWith(RobolectricTestRunner.class)
public class RefillFragmentTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();

    /**
     * Reads a view's text; it fails if the id is absent or the view is not a TextView.
     */
    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thePickedPageSetsTheCountAndItsBonus() throws Exception {
        // Seeds the server with a card so the flow can reach the card screen.
        synchronized (signedIn.server.state) {
            State.Card card = new State.Card();
            card.id = signedIn.server.state.nextId();
            card.userId = signedIn.user.id;
            card.last4 = "4242";
            card.type = "visa";
            // Marks the card as the default card.
            card.dflt = true;
            signedIn.server.state.cards.put(card.id, card);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RefillFragment.create("at_will_refill_settings")).commitNow();
        // Lets the fragment's posted setup run before the button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Continue starts out enabled on the pager's first page.
        assertTrue(activity.findViewById(R.id.payment_continue).isEnabled());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Runs the page change's posted callbacks so the selected count is updated before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.payment_continue).performClick();

        // The card screen is built only after the server answers, so the test waits for one of its
        // views.
        await(() -> activity.findViewById(R.id.select_card_drinks_amount) != null);
        // The button label carries both numbers: 9 drinks and 1 bonus drink.
        assertEquals(activity.getString(R.string.add_drinks_with_bonus_pattern, 9, 1), text(activity, R.id.payment_continue));
        assertEquals("9 drinks " + activity.getString(R.string.bonus_drink_suffix, 1),
                text(activity, R.id.select_card_drinks_amount));
        // 9 drinks at $10 make $90; the bonus drink adds nothing to the total.
        assertEquals(activity.getString(R.string.gift_total_price_pattern, "$90"), text(activity, R.id.refill_total_title));
    }
}
