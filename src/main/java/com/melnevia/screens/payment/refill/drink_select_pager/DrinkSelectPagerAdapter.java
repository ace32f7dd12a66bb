/*
 * Supplies the four refill pages. Positions 0 to 2 are static pages, each with its own layout and
 * fixed drink amount, and position 3 is a custom-amount page.
 */
package com.melnevia.screens.payment.refill.drink_select_pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnevia.R;
import com.melnevia.screens.payment.refill.drink_select_pager.custom_amount.CustomAmountDrinkSelectFragment;

public class DrinkSelectPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 4;
    private static final int PAGE_0_DRINK_AMOUNT = 2;
    private static final int PAGE_1_DRINK_AMOUNT = 4;
    private static final int PAGE_2_DRINK_AMOUNT = 9;
    /**
     * Page 2's title shows this count (10 drinks), while the amount it reports to the listener is
     * PAGE_2_DRINK_AMOUNT (9).
     */
    private static final int PAGE_2_DRINKS_FOR_TEXT = 10;

    DrinkSelectPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // newInstance stores -1 as the title count, so pages 0 and 1 title themselves with
                // their own amounts, 2 and 4.
                return StaticDrinkSelectPageFragment.newInstance(R.layout.fragment_refill_page_0,
                        position, PAGE_0_DRINK_AMOUNT);
            case 1:
                return StaticDrinkSelectPageFragment.newInstance(R.layout.fragment_refill_page_1,
                        position, PAGE_1_DRINK_AMOUNT);
            case 2:
                return StaticDrinkSelectPageFragment.newInstanceWithText(R.layout.fragment_refill_page_2,
                        position, PAGE_2_DRINK_AMOUNT, PAGE_2_DRINKS_FOR_TEXT);
            case 3:
                return CustomAmountDrinkSelectFragment.newInstance(position);
            default:
                // getCount keeps the pager within 0 to 3, so this branch is reached only by a
                // direct call with another index.
                throw new IllegalArgumentException("Wrong position for fragment");
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
