/*
 * Signs in a demo member and tests the profile tab of the main screen. profile opens the tab and
 * waits for its pager adapter, which is set only when the server's answer arrives. The edit test
 * follows the profile web page through its JavaScript bridge. It covers the camera permission
 * prompt and the GIF setup activity, and checks that a successful result brings back the profile
 * fragment. The photo test seeds a photo in server state and deletes it through the manage photos
 * grid and its confirmation dialog. It then waits for the server's photo map to empty.
 */
package com.melnevia.screens.profile.show;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnevia.R;
import com.melnevia.screens.DemoMembers;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.profile.redogif.SetupGifActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import server.State;

/** Eric's own profile tab: what it shows, the web editor and its GIF redo, and his additional photos. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileTest {

    /**
     * Provides the demo members, the in-process server and the tab opening that these tests use.
     */
    @Rule
    public final DemoMembers members = new DemoMembers();

    @Before
    public void setUp() {
        // Each test runs as the same signed-in demo member.
        members.signIn("Eric");
    }

    private FragmentActivity profile() throws InterruptedException {
        FragmentActivity main = members.openTab(MainActivity.TAB_PROFILE);
        // The tabs under the photos come with the server's answer.
        ViewPager tabs = main.findViewById(R.id.user_profile_viewpager);
        await(() -> tabs.getAdapter() != null);
        return main;
    }

    private static Fragment shown(FragmentActivity activity) {
        // Returns whichever fragment currently fills the main container; the tests use it to
        // follow screen changes.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theTabShowsTheMembersNameAgeAndGreeting() throws Exception {
        FragmentActivity main = profile();
        // The name and the age are joined with a comma in one text view.
        assertEquals("Eric, 36", ((TextView) main.findViewById(R.id.user_profile_name_and_age_text)).getText().toString());
        assertEquals("Hiker, cook, bad at puns.", ((TextView) main.findViewById(R.id.user_profile_description)).getText().toString());
    }

    @Test
    public void editOpensTheProfilePageWithTheSessionWhoseGifRedoReturnsToTheProfile() throws Exception {
        FragmentActivity main = profile();
        main.findViewById(R.id.profile_edit_btn).performClick();
        // Runs the posted fragment transaction so the edit page is in place.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = shown(main).getView().findViewById(R.id.profile_webview);
        // The page's URL ends with the profile path and its two query flags.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/profile?phone=1&nav=0"));
        // The page is loaded with the session cookie in its request headers.
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().toString().contains("melnevia_session="));

        // The page's "redo GIF" button calls the bridge the screen gives it; the camera is allowed.
        Object bridge = shadowOf(page).getJavascriptInterface("profileView");
        Method redo = bridge.getClass().getMethod("redoGif");
        // The bridge's class may not be public, and setAccessible lets the reflective call through
        // anyway.
        redo.setAccessible(true);
        redo.invoke(bridge);
        // Asking to redo the GIF first asks for the camera permission.
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Granting the permission starts GIF setup for a result.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        IntentForResult setup = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SetupGifActivity.class.getName(), setup.intent.getComponent().getClassName());

        // Feeds RESULT_OK back to the activity as if GIF setup had finished.
        shadowOf(main).receiveResult(setup.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After the result, the container shows the profile fragment again.
        assertTrue(shown(main) instanceof ShowProfileFragment);
    }

    @Test
    public void anAdditionalPhotoDeletedFromManagePhotosLeavesTheServer() throws Exception {
        synchronized (members.server.state) {
            State.Photo photo = new State.Photo();
            photo.id = members.server.state.nextId();
            // The photo belongs to the signed-in member, so it appears in that member's grid.
            photo.userId = members.member("Eric").id;
            photo.source = "facebook";
            photo.sourceId = "fb-1";
            members.server.state.photos.put(photo.id, photo);
        }
        FragmentActivity main = profile();
        main.findViewById(R.id.profile_manage_photos_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The grid's contents arrive from the server, so the test waits for its children below.
        RecyclerView grid = main.findViewById(R.id.manage_photos_grid);
        // The grid holds the "add" tile and the photo.
        await(() -> grid.getChildCount() == 2);

        // Child 1 is the seeded photo, because child 0 is the add tile.
        grid.getChildAt(1).findViewById(R.id.managed_photo_delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        // Keeps the last DialogFragment found, which is the confirmation just shown; if there is
        // none, confirm stays null and the click fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            confirm = fragment instanceof DialogFragment ? (DialogFragment) fragment : confirm;
        }
        // Confirming sends the delete, which completes asynchronously.
        confirm.getDialog().findViewById(R.id.dialog_info_action_button).performClick();

        // Reads the map under the state lock on every poll.
        await(() -> {
            synchronized (members.server.state) {
                return members.server.state.photos.isEmpty();
            }
        });
    }
}
