/*
 * Supplies the four pages of the tips carousel, one fragment per position, through the child
 * fragment manager that ProTipsFragment passes in.
 */
package com.melnevia.screens.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;

class ProTipsPagerAdapter extends FragmentPagerAdapter {

    ProTipsPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Read only for page 2, whose image and body text depend on whether the current user is
        // male.
        final PhrendUser user;
        switch (position) {
            case 0:
                // The arguments are image, title and text, in the order
                // ProTipItemFragment.newInstance stores them.
                return ProTipItemFragment.newInstance(R.drawable.onboarding_tip_img_1, R.string.on_boarding_tip_title1, R.string.on_boarding_tip_text_1);
            case 1:
                return ProTipItemFragment.newInstance(R.drawable.onboarding_tip_img_2, R.string.on_boarding_tip_title2, R.string.on_boarding_tip_text_2);
            case 2:
                user = ProfileManager.getInstance().getCurrentUser();
                return ProTipItemFragment.newInstance(user.isMale() ? R.drawable.onboarding_tip_img_3_for_men : R.drawable.onboarding_tip_img_3_for_women,
                        R.string.on_boarding_tip_title3,
                        user.isMale() ? R.string.on_boarding_tip_text_3_male : R.string.on_boarding_tip_text_3_female);
            case 3:
                // The last page is a separate fragment type with its own action button instead of
                // a plain tip.
                return ShareDrinkProTipFragment.newInstance();
            default:
                // ViewPager asks only for positions below getCount, so with a count of 4 this is
                // reached only by a direct call.
                throw new IllegalArgumentException("Wrong position for proTip fragment");
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and to the positions that
        // ProTipsFragment.onPageSelected handles.
        return 4;
    }
}
