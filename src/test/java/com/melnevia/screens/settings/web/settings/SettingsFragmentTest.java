package com.melnevia.screens.settings.web.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.NavigationEvent;
import com.melnevia.screens.SignedInServer;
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

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    private final Events events = new Events();
    private AppCompatActivity activity;
    private ShadowWebView web;

    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe public void on(NavigationEvent.ProfileOpenedEvent event) { posted.add(event); }

        @Subscribe public void on(NavigationEvent.HomeOpenedEvent event) { posted.add(event); }
    }

    @Before
    public void openTab() throws Exception {
        signedIn.cacheCurrentUser(new PhrendUser());
        EventBus.getDefault().register(events);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SettingsFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        web = shadowOf((WebView) activity.findViewById(R.id.settings_webview));
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSeekerGetsTheSettingsPageAndItsLinksStayInTheApp() {
        assertEquals(ServerUrls.getServerUrl() + "/settings?phone=1&nav=0&friendLink=1", web.getLastLoadedUrl());

        WebViewClient client = web.getWebViewClient();
        WebView view = (WebView) activity.findViewById(R.id.settings_webview);
        assertFalse(client.shouldOverrideUrlLoading(view, ServerUrls.getServerUrl() + "/settings#balance"));
        assertTrue(client.shouldOverrideUrlLoading(view, ServerUrls.getServerUrl() + "/users/sign_in"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://rewards.company.example/invite"));
        assertTrue(events.posted.get(0) instanceof NavigationEvent.ProfileOpenedEvent);
        assertTrue(events.posted.get(1) instanceof NavigationEvent.HomeOpenedEvent);
        assertTrue(client.shouldOverrideUrlLoading(view, "https://help.company.example/faq"));
        assertEquals(2, events.posted.size());
    }

    @Test
    public void theBridgeOpensPaymentCardAndPromotionScreensAndLogsOut() {
        SettingsJsInterface bridge = (SettingsJsInterface) web.getJavascriptInterface("settingsView");

        bridge.nativePayment();
        Intent refill = started();
        assertEquals(RefillActivity.class.getName(), refill.getComponent().getClassName());
        assertEquals("at_will_refill_settings", refill.getStringExtra("EXTRA_REFILL_TYPE"));
        bridge.addCreditCard();
        Intent card = started();
        assertEquals(AddEditCreditCardActivity.class.getName(), card.getComponent().getClassName());
        assertTrue((card.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        bridge.showPromoteScreen();
        assertEquals(PromoteActivity.class.getName(), started().getComponent().getClassName());

        bridge.logout();
        assertTrue(events.posted.get(0) instanceof NavigationEvent.ProfileOpenedEvent);
    }
}
