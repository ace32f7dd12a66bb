/*
 * Tests a settings fragment that shows a web page, run under Robolectric against a signed-in fake
 * server. They check the URL the fragment loads, which links the web view keeps and which it hands
 * to native navigation, the card screen that opens once the page has fully loaded, and the
 * JavaScript bridge. Before each test, openTab caches a user, registers an EventBus recorder, adds
 * the fragment to a plain activity and drains the main looper. After each test, unregister removes
 * the recorder. The last test starts MainActivity instead and follows the options tab through to
 * the invite share.
 */
package com.melnevia.screens.settings.web.settings;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.NavigationEvent;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.payment.card.AddEditCreditCardActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.screens.promotion.PromoteActivity;
import com.melnevia.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The web settings tab: the page it opens, the links it keeps in the app and its JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Gives access to the fake server, whose state lock and user object the last test changes.
     */
    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    private final Events events = new Events();
    private AppCompatActivity activity;
    private ShadowWebView web;

    /**
     * Records only profile and home navigation events, in the order they are posted, so a test can
     * check exactly which native navigation a page action caused.
     */
    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe public void on(NavigationEvent.ProfileOpenedEvent event) { posted.add(event); }

        @Subscribe public void on(NavigationEvent.HomeOpenedEvent event) { posted.add(event); }
    }

    @Before
    public void openTab() throws Exception {
        signedIn.cacheCurrentUser(new PhrendUser());
        // Registered before the fragment is added so no event posted during setup is missed. The
        // default bus is shared, so the @After step must unregister it to keep it from recording
        // in later tests.
        EventBus.getDefault().register(events);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SettingsFragment.newInstance()).commitNow();
        // Runs the queued main-thread work, so the web view has its client, bridge and first load
        // in place before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        web = shadowOf((WebView) activity.findViewById(R.id.settings_webview));
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * Each call takes the next recorded launch, so repeated calls return successive intents and
     * then null once none remain.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSeekerGetsTheSettingsPageAndItsLinksStayInTheApp() {
        assertEquals(ServerUrls.getServerUrl() + "/settings?phone=1&nav=0&friendLink=1", web.getLastLoadedUrl());

        WebViewClient client = web.getWebViewClient();
        WebView view = (WebView) activity.findViewById(R.id.settings_webview);
        // The same-page anchor returns false, so the web view loads it itself. The sign-in and
        // rewards links return true and post the profile and then the home event. The help link
        // also returns true but posts nothing, which is why the count stays at two.
        assertFalse(client.shouldOverrideUrlLoading(view, ServerUrls.getServerUrl() + "/settings#balance"));
        assertTrue(client.shouldOverrideUrlLoading(view, ServerUrls.getServerUrl() + "/users/sign_in"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://rewards.company.example/invite"));
        assertTrue(events.posted.get(0) instanceof NavigationEvent.ProfileOpenedEvent);
        assertTrue(events.posted.get(1) instanceof NavigationEvent.HomeOpenedEvent);
        assertTrue(client.shouldOverrideUrlLoading(view, "https://help.company.example/faq"));
        assertEquals(2, events.posted.size());
    }

    @Test
    public void thePageAskingForACardOpensTheCardScreenOnceItHasFullyLoaded() {
        // The one-element array lets the anonymous WebView read a progress value the test changes
        // later. The callback at 50 must open nothing, and the callback at 100 must open the card
        // screen.
        int[] progress = {50};
        WebView page = new WebView(activity) {
            @Override public int getProgress() { return progress[0]; }
        };
        String url = ServerUrls.getServerUrl() + "/settings#add_credit_card_modal";
        web.getWebViewClient().onPageFinished(page, url);
        progress[0] = 100;
        web.getWebViewClient().onPageFinished(page, url);

        assertEquals(AddEditCreditCardActivity.class.getName(), started().getComponent().getClassName());
        // Null here shows the two page-finished calls caused only one launch.
        assertNull(started());
    }

    @Test
    public void theBridgeOpensPaymentCardAndPromotionScreensAndLogsOut() {
        // Fetched under the interface name the page's JavaScript calls.
        SettingsJsInterface bridge = (SettingsJsInterface) web.getJavascriptInterface("settingsView");

        bridge.nativePayment();
        Intent refill = started();
        assertEquals(RefillActivity.class.getName(), refill.getComponent().getClassName());
        assertEquals("at_will_refill_settings", refill.getStringExtra("EXTRA_REFILL_TYPE"));
        bridge.addCreditCard();
        Intent card = started();
        assertEquals(AddEditCreditCardActivity.class.getName(), card.getComponent().getClassName());
        // Checked as a bit in the intent's flags, since other flags may be set alongside it.
        assertTrue((card.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        bridge.showPromoteScreen();
        assertEquals(PromoteActivity.class.getName(), started().getComponent().getClassName());

        // After logout the first recorded event must be the profile event.
        bridge.logout();
        assertTrue(events.posted.get(0) instanceof NavigationEvent.ProfileOpenedEvent);
    }

    @Test
    public void theFreeDrinksLinkInTheOptionsTabOpensTheMembersInvite() throws Exception {
        // The server's user is changed while holding the server state's lock, then fetched and
        // saved through ProfileManager, so the stored profile carries the invite code.
        synchronized (signedIn.server.state) {
            signedIn.user.inviteCode = "c0de42";
        }
        ProfileManager.getInstance().saveUserState(ProfileManager.getInstance().fetchUserFromRemote().blockingGet());
        AppHost.bindServices();
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(4);
        await(() -> main.findViewById(R.id.settings_view_more_options) != null);
        main.findViewById(R.id.settings_view_more_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = main.findViewById(R.id.settings_webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://rewards.company.example/invite");

        // Waits until the invite screen shows the server-side code, which proves the saved profile
        // reached the view.
        await(() -> main.findViewById(R.id.free_drink_code) != null
                && "c0de42".equals(((TextView) main.findViewById(R.id.free_drink_code)).getText().toString()));
        main.findViewById(R.id.free_drink_send_btn).performClick();
        // The started activity wraps the actual send intent in its EXTRA_INTENT extra, so that
        // inner intent is the one checked.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/invite/c0de42"));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }
}
