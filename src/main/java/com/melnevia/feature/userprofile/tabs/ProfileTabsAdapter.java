/*
 * Supplies a fixed two-page pager: page 0 is an about-me fragment built from userProfile, and page
 * 1 is a personality fragment built from both profiles. Titles come from string resources read
 * through the application instance, so the adapter keeps no Context of its own. getCount,
 * getPageTitle and getItem must agree on the page set; both switches throw for any position
 * outside 0 and 1.
 */
package com.melnevia.feature.userprofile.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.screens.userprofile.tabs.about.AboutMeFragment;
import com.melnevia.screens.userprofile.tabs.personality.PersonalityFragment;

public class ProfileTabsAdapter extends FragmentPagerAdapter {

    private final SearchedUserProfile otherProfile;
    private final SearchedUserProfile userProfile;

    /**
     * The parameters arrive as userProfile then otherProfile, the reverse of the field
     * declarations, so callers must follow this order.
     */
    public ProfileTabsAdapter(FragmentManager fm,
                              SearchedUserProfile userProfile,
                              SearchedUserProfile otherProfile) {
        super(fm);
        this.userProfile = userProfile;
        this.otherProfile = otherProfile;
    }

    @Override
    public int getCount() {
        // The cases in getPageTitle and getItem cover exactly positions 0 and 1; changing this count needs matching
        // cases there.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = MelneviaApplication.getInstance();
        switch (position) {
            case 0:
                return context.getString(R.string.user_profile_about_tab);
            case 1:
                return context.getString(R.string.user_profile_personality_tab);
            // Reached only if a caller asks for a position that getCount does not report.
            default:
                throw new IllegalArgumentException("Not item for position " + position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AboutMeFragment.newInstance(userProfile);
            case 1:
                // Only the personality page receives otherProfile; the about page sees just
                // userProfile.
                return PersonalityFragment.newInstance(userProfile, otherProfile);
            default:
                throw new IllegalArgumentException("Not item for position " + position);
        }
    }
}
