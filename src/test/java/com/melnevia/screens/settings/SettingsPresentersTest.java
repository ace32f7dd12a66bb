/*
 * Builds the seeker and speaker settings presenters over API clients that reach the signed-in
 * server. It checks the results through a recording view and through the server's own records. The
 * seeker view turns each callback into one line in shown: cards as their last four digits with "*"
 * after the default, and amounts prefixed with "$" or followed by "drinks". card writes a record
 * straight into server state, so callers hold the state lock around it.
 */
package com.melnevia.screens.settings;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnevia.MelneviaApplication;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.model.ToggleState;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.network.api.ChatApi;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.screens.settings.seeker.SettingsSeekerDataSourceImpl;
import com.melnevia.screens.settings.seeker.SettingsSeekerPresenterImpl;
import com.melnevia.screens.settings.speaker.SettingsSpeakerPresenter;
import com.melnevia.screens.settings.speaker.SettingsSpeakerRepositoryImpl;
import com.melnevia.settings.response.SettingsResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** The options tab against the backend stand-in: a speaker's availability switches, a seeker's cards. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPresentersTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * These clients are shared by the presenters' data sources and used directly by the card test
     * to fetch CreditCard models.
     */
    private final CardSettingsApi api = PlainApiClient.getInstance().create(CardSettingsApi.class);
    private final ChatApi chatApi = PlainApiClient.getInstance().create(ChatApi.class);

    /**
     * Adds a visa card owned by the signed-in user, with a fresh id from nextId. Callers hold
     * signedIn.server.state.
     */
    private State.Card card(String last4, boolean dflt) {
        State.Card card = new State.Card();
        card.id = signedIn.server.state.nextId();
        card.userId = signedIn.user.id;
        card.last4 = last4;
        card.type = "visa";
        card.dflt = dflt;
        signedIn.server.state.cards.put(card.id, card);
        return card;
    }

    private final List<String> shown = new ArrayList<>();

    private SettingsSeekerPresenterImpl seekerPresenter() {
        return new SettingsSeekerPresenterImpl(new SettingsSeekerContract.SettingsSeekerView() {
            @Override public void showCards(List<CreditCard> cards) {
                StringBuilder line = new StringBuilder();
                // For example, cards 1111 (default) and 2222 give "1111* 2222". trim drops the
                // trailing space, so a single default card prints as "1111*".
                cards.forEach(c -> line.append(c.getLast4Digits()).append(c.isDefaultCard() ? "* " : " "));
                shown.add(line.toString().trim());
            }
            @Override public void showDollarAmount(float amount) { shown.add("$" + amount); }
            @Override public void showDrinkAmount(float amount) { shown.add(amount + " drinks"); }
            @Override public void setActive(boolean active) { }
            @Override public void refresh() { }
        }, new SettingsSeekerDataSourceImpl(api, chatApi));
    }

    @Test
    public void theBalanceShowsAsDrinksOrDollarsFromTheCachedThenTheFetchedUser() throws Exception {
        PhrendUser cached = new PhrendUser();
        // The cached 25 shows as 2.5 drinks. The server's 4000 cents shows as 4.0 drinks or $40.0,
        // which is ten dollars per drink in both cases.
        cached.setAvailableBalance("25");
        signedIn.cacheCurrentUser(cached);
        synchronized (signedIn.server.state) {
            signedIn.user.cents = 4000;
        }
        SettingsSeekerPresenterImpl presenter = seekerPresenter();

        presenter.getSettings();
        // The first line comes synchronously from the cached user, before any request finishes.
        assertEquals(List.of("2.5 drinks"), shown);
        // The second line is the balance from the fetched user, which arrives asynchronously.
        await(() -> shown.size() == 2);
        // Each toggle re-shows the fetched balance in the other unit: first as dollars, then back
        // as drinks.
        presenter.toggleDisplayCurrency();
        presenter.toggleDisplayCurrency();
        assertEquals(List.of("2.5 drinks", "4.0 drinks", "$40.0", "4.0 drinks"), shown);
    }

    @Test
    public void eachAvailabilitySwitchSendsOnlyItsOwnValue() throws Exception {
        SettingsSpeakerRepositoryImpl repository = new SettingsSpeakerRepositoryImpl(api, GsonProvider.getGson(),
                MelneviaApplication.getInstance());
        // The presenter is given no view. Only the requests it sends and the server records they
        // change are checked.
        SettingsSpeakerPresenter presenter = new SettingsSpeakerPresenter(null, repository);
        State.User user = signedIn.user;

        // Each setter sends its own request, and the await polls the server's user record until
        // that one field changes.
        presenter.setStatusOnline(false);
        await(() -> !user.showStatus);
        presenter.setFromHour(23);
        await(() -> user.quietStart == 23);
        presenter.setDndEnabled(true);
        await(() -> user.quietTime);
        // After three changes, phone, video and the quiet-time end of 7 keep their values. So each
        // request carried only its own field.
        assertTrue(user.phoneOn && user.videoOn);
        assertEquals(7, user.quietEnd);

        // Reading back through the repository maps the stored values to ToggleState and to the
        // changed quiet start of 23.
        SettingsResponse.Availability read = repository.fetchSettings().blockingGet().getAvailability();
        assertEquals(ToggleState.OFF, read.getShowStatus());
        assertEquals(ToggleState.ON, read.getPhone());
        assertEquals(23, read.getQuietTimeStart());
    }

    @Test
    public void cardsListTheDefaultFirstAndReloadAfterEachChange() throws Exception {
        State.Card first;
        State.Card second;
        synchronized (signedIn.server.state) {
            first = card("1111", true);
            second = card("2222", false);
        }
        SettingsSeekerPresenterImpl presenter = seekerPresenter();

        // The default card is listed first.
        presenter.loadCards();
        await(() -> shown.contains("1111* 2222"));

        // The presenter takes the app's CreditCard model, so the second card is fetched through
        // the API and matched by id.
        CreditCard chosen = chatApi.getMyCreditCards().blockingGet().stream()
                .filter(c -> c.getId() == second.id).findFirst().get();
        // After the change the presenter reloads the list, and 2222 now leads as default.
        presenter.makeDefaultCard(chosen);
        await(() -> shown.contains("2222* 1111"));

        // Deleting the current default leaves 1111, which is listed as default again. The server
        // marks the record deleted rather than dropping it.
        presenter.deleteCard(chosen);
        await(() -> shown.contains("1111*"));
        assertTrue(second.deleted);
        assertFalse(first.deleted);
    }
}
