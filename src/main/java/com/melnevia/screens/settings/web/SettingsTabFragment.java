/*
 * Hosts a two-tab settings screen whose tab strip swaps one of two child fragments into a single
 * container. onViewCreated reads the optional starting tab from the arguments, creates both child
 * fragments once per view, adds the tabs, registers itself as the selection listener and then
 * selects the starting tab. Each selection goes through onPositionSelected to selectTab, which
 * replaces the container's content through the child fragment manager. The toolbar back button
 * pops the parent fragment manager's back stack.
 */
package com.melnevia.screens.settings.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.settings.web.availability.AvailabilityFragment;
import com.melnevia.screens.settings.web.settings.SettingsFragment;
import com.melnevia.view.PoppinsFontTabLayout;

public class SettingsTabFragment extends ButterKnifeFragment implements PoppinsFontTabLayout.OnPositionSelectedListener {

    /**
     * These positions are also the ids passed to addCustomTab, so the cases in selectTab must
     * match them.
     */
    private static final int TAB_AVAILABILITY = 0;
    public static final int TAB_SETTINGS  = 1;

    public static final String SELECTED_TAB_ARG = "ARG_SELECTED_TAB";

    @BindView(R.id.settings_tab_layout) PoppinsFontTabLayout mTabLayout;

    private Fragment availabilityFragment;
    private Fragment settingsFragment;

    /**
     * Stays on the availability tab when no argument overrides it.
     */
    private int selectedTab = TAB_AVAILABILITY;

    /**
     * Records the position, then commits a replace with the cached child fragment for it; those
     * fragments are created in onViewCreated, so this must not run before it.
     */
    private void selectTab(int position) {
        selectedTab = position;
        Fragment fragment = null;
        switch (position) {
            case TAB_AVAILABILITY:
                fragment = availabilityFragment;
                break;
            case TAB_SETTINGS:
                fragment = settingsFragment;
                break;
            default:
                break;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.settings_container, fragment)
                .commit();
    }

    public static SettingsTabFragment newInstance() {
        return new SettingsTabFragment();
    }

    /**
     * For example, newInstanceWithTab(TAB_SETTINGS) stores 1 under SELECTED_TAB_ARG, and
     * onViewCreated opens the screen on the settings tab.
     */
    public static SettingsTabFragment newInstanceWithTab(int tabPosition) {
        SettingsTabFragment fragment = new SettingsTabFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(SELECTED_TAB_ARG, tabPosition);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings_tabs;
    }

    @Override
    public void onPositionSelected(int position) {
        selectTab(position);
    }

    @OnClick(R.id.toolbar_back_btn) void onBackClicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // If the key is absent, the current value of selectedTab is kept.
            selectedTab = getArguments().getInt(SELECTED_TAB_ARG, selectedTab);
        }

        availabilityFragment = AvailabilityFragment.newInstance();
        settingsFragment = SettingsFragment.newInstance();

        mTabLayout.addCustomTab(R.string.settings_availability, TAB_AVAILABILITY);
        mTabLayout.addCustomTab(R.string.settings_options, TAB_SETTINGS);

        // The listener is set before the selection calls below so that selecting the starting tab
        // can reach selectTab.
        mTabLayout.setOnCustomTabSelectedListener(this);
        mTabLayout.selectTab(selectedTab);
        mTabLayout.getTabAt(selectedTab).select();
    }

}
