/*
 * Supplies the six pages of the promotion pager. Position 1 is a native campaign fragment. The
 * others are web tabs built from the server base URL plus a fixed path and sent with cookie
 * headers. The help tab is the exception: it loads an absolute support address with no cookies.
 * The adapter keeps a reference to the live campaign fragment so leaderboard updates reach it.
 */
package com.melnevia.screens.promotion.tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnevia.campaign.Leaderboard;
import com.melnevia.screens.promotion.tabs.budget.PromoteMyCampaignFragment;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.ServerUrls;
import java.util.HashMap;
import javax.annotation.Nullable;

public class PromoteTabsAdapter extends FragmentPagerAdapter {
    private static final String PATH_OVERVIEW = "/settings/promote/overview?phone=1";
    private static final String PATH_BREAKDOWN = "/settings/promote/breakdown?phone=1";
    private static final String PATH_CLICKS = "/settings/promote/clicks?phone=1";
    private static final String PATH_BIDS = "/settings/promote/bids?phone=1";
    private static final String SUPPORT_URL = "https://support.example/hc/en-us/articles/360003071112?phone=1";

    /**
     * Tracks the instance the pager shows so that setLeaderBoardUser reaches it.
     */
    private PromoteMyCampaignFragment campaignFragment;
    private Leaderboard.LeaderboardUser leaderBoardUser;

    PromoteTabsAdapter(FragmentManager fm, @Nullable Leaderboard.LeaderboardUser pLeaderBoardUser) {
        super(fm);
        leaderBoardUser = pLeaderBoardUser;
        // Created up front so setLeaderBoardUser has a target even before the pager asks for page
        // 1.
        campaignFragment = PromoteMyCampaignFragment.newInstance(leaderBoardUser);
    }

    private PromoteWebTabFragment createWebFragment(String url) {
        // Cookie headers are read each time a tab is built, so each new tab carries the current
        // values.
        return PromoteWebTabFragment.newInstance(url, NetworkUtils.getCookieHeaders());
    }

    @Override
    public Fragment getItem(int position) {
        // For a base URL B, position 2 loads B followed by /settings/promote/clicks?phone=1.
        String baseUrl = ServerUrls.getServerUrl();
        switch (position) {
            case 0:
                return createWebFragment(baseUrl + PATH_OVERVIEW);
            case 1:
                return campaignFragment;
            case 2:
                return createWebFragment(baseUrl + PATH_CLICKS);
            case 3:
                return createWebFragment(baseUrl + PATH_BIDS);
            case 4:
                return createWebFragment(baseUrl + PATH_BREAKDOWN);
            case 5:
                // An empty header map means no cookie headers are sent to the support page.
                return PromoteWebTabFragment.newInstance(SUPPORT_URL, new HashMap<>());
        }

        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a restore, the fragment manager may return an existing fragment without calling
        // getItem, so the reference is switched to the instance the pager actually shows.
        Object item = super.instantiateItem(container, position);
        if (position == 1 && item instanceof PromoteMyCampaignFragment) {
            campaignFragment = (PromoteMyCampaignFragment) item;
        }
        return item;
    }

    public void setLeaderBoardUser(Leaderboard.LeaderboardUser user) {
        leaderBoardUser = user;
        // Requires campaignFragment to be non-null; the constructor sets it.
        campaignFragment.setLeaderBoardUser(user);
    }

    @Override
    public int getCount() {
        // Must stay in step with the six configureTab and setId calls in
        // PromoteProfileTabsFragment.
        return 6;
    }
}
