/*
 * Reads the stars tab's three pager pages and the bottom bar badge from the live view tree,
 * polling with await until the server's answers have been drawn. page turns a pager position into
 * that page's view, and names collects the text of the shown name views in it. A page not created
 * yet reads as empty, so the poll simply continues.
 */
package com.melnevia.screens.starred.tabs;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melnevia.R;
import com.melnevia.screens.DemoMembers;
import com.melnevia.screens.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stars tab after Bella starred Eric and Eric starred Chloe: its three lists and the tab's badge. */
@RunWith(RobolectricTestRunner.class)
public class StarsTabTest {

    @Rule
    public final DemoMembers members = new DemoMembers();

    @Before
    public void setUp() throws Exception {
        // Each call sends the POST as the named member, so both stars exist on the server before
        // Eric signs in and the app loads.
        members.as("Bella", "POST", "/api/star", "{\"user_ids\":[" + members.member("Eric").id + "]}");
        members.as("Eric", "POST", "/api/star", "{\"user_ids\":[" + members.member("Chloe").id + "]}");
        members.signIn("Eric");
    }

    private static String names(View root, int id) {
        // The walk is depth-first: the root's own text comes before its children's, each followed
        // by ';', and hidden views are skipped. A view with a matching id must be a TextView or
        // the cast fails.
        StringBuilder found = new StringBuilder();
        if (root.getId() == id && root.isShown()) {
            found.append(((TextView) root).getText()).append(';');
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.append(names(((ViewGroup) root).getChildAt(i), id));
        }
        return found.toString();
    }

    private static View page(FragmentActivity main, int position) {
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // This is the tag FragmentPagerAdapter gives its pages, built from the pager's id and the
        // item's position.
        Fragment page = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.starred_view_pager + ":" + position);
        // Until the page and its view exist, a fresh empty View is returned, so names gives an
        // empty string and await keeps polling.
        return page == null || page.getView() == null ? new View(main) : page.getView();
    }

    @Test
    public void theTabsShowNewStarsStarredByMeAndStarredMe() throws Exception {
        FragmentActivity main = members.openTab(2); // the stars tab
        ViewPager pager = main.findViewById(R.id.starred_view_pager);
        // Page 0 lists the new stars, here Bella's star on Eric shown with her age.
        await(() -> names(page(main, 0), R.id.new_star_user_name_and_age).equals("Bella, 27;"));

        pager.setCurrentItem(1);
        // Page 1 holds the members Eric starred, which is Chloe. Page 2 holds those who starred
        // Eric, which is Bella.
        await(() -> names(page(main, 1), R.id.starred_user_name).equals("Chloe;"));
        pager.setCurrentItem(2);
        await(() -> names(page(main, 2), R.id.starred_user_name).equals("Bella;"));
    }

    @Test
    public void theStarsTabCountsTheNewStars() throws Exception {
        FragmentActivity main = members.openTab(MainActivity.TAB_PROFILE);
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        // The third bottom bar item is a FrameLayout whose second child is read as the badge.
        // Opening the profile tab first shows the count is set without visiting the stars tab.
        TextView badge = (TextView) ((FrameLayout) tabs.getChildAt(2)).getChildAt(1);
        await(() -> badge.isShown() && "1".equals(badge.getText().toString()));
    }
}
