/*
 * Covers the audio call path. AudioCallPresenterImpl runs offline with a view that records what it
 * is asked to show. It either fills the dial dialog, with the relay number highlighted, or asks
 * for a refresh when no phone digits are saved. CallPermissionHelper places an ACTION_CALL once
 * the phone permission comes back granted. Prefs are cleared and the network removed before each
 * test, so no saved digits carry over.
 */
package com.melnevia.screens.calls.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnevia.chat.model.Relay;
import com.melnevia.model.Gender;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Audio calls go through a relay number that the user dials from the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCallTest {

    /**
     * Parsed with the app's own Gson, so the field mapping of relay_number, number and
     * formatted_number is the one the app uses.
     */
    private static final Relay RELAY = GsonProvider.getGson().fromJson(
            "{\"relay_number\":{\"number\":\"+15550100042\",\"formatted_number\":\"(555) 010-0042\"}}", Relay.class);

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These fields stay null or false unless the presenter calls the matching view method, so a
     * test can tell a dialog from a refresh.
     */
    private CharSequence message;
    private String dialed;
    private boolean refreshed;

    private final AudioCallContract.AudioCallViewContract view = new AudioCallContract.AudioCallViewContract() {
        @Override
        public void showErrorResource2(int stringId) {
        }

        @Override
        public void showCallDialog(String title, CharSequence text, String phoneNumber, boolean verifiedOnly) {
            // The text is kept as a CharSequence so the test can inspect its spans, not just its
            // characters.
            message = text;
            dialed = phoneNumber;
        }

        @Override
        public void setLoadingDialogVisible(boolean visible) {
        }

        @Override
        public void refresh() {
            refreshed = true;
        }
    };

    @Before
    public void offline() {
        AppPrefs.clearAll(context);
        // With no active network info the device reads as offline, which is the branch every
        // presenter test here takes.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineCallShowsTheRelayNumberWithTheSavedDigits() {
        // Saves the last four digits the presenter appends to the dialog text.
        AppPrefs.putString(context, "PREF_USER_PHONE_LAST_4_DIGITS", "0042");

        new AudioCallPresenterImpl(view).startCall(RELAY, 2, "Ann", Gender.WOMAN);

        assertEquals("+15550100042", dialed);
        Spanned text = (Spanned) message;
        // Locates the formatted number so the span position can be compared with it.
        int start = text.toString().indexOf("(555) 010-0042");
        assertTrue(text.toString().endsWith("0042."));
        // The first ForegroundColorSpan must start exactly where the formatted number starts, e.g.
        // index 12 for both, so the coloured part is the number.
        assertEquals(start, text.getSpanStart(text.getSpans(0, text.length(), ForegroundColorSpan.class)[0]));
    }

    @Test
    public void offlineCallWithoutSavedDigitsRefreshes() {
        // With no saved digits the presenter asks the view to refresh and never opens the dial
        // dialog, so dialed stays null.
        new AudioCallPresenterImpl(view).startCall(RELAY, 2, "Ann", Gender.WOMAN);

        assertTrue(refreshed);
        assertNull(dialed);
    }

    @Test
    public void grantedPermissionDialsTheNumber() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so the helper has an attached fragment to work
        // with.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        CallPermissionHelper helper = new CallPermissionHelper(fragment);
        helper.setPhoneNumber("+15550100042");

        // Request code 31 with CALL_PHONE granted stands for the answer to the helper's permission
        // prompt.
        helper.onRequestPermissionsResult(31, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number set earlier is dialed as a tel: URI with the plus sign kept.
        assertEquals("tel:+15550100042", call.getDataString());
    }
}
