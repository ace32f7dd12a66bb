/*
 * Shows a two-tab screen, Facebook and Instagram, each tab backed by its own
 * SocialPhotosRootFragment built with the photo id list from this fragment's arguments.
 * onViewCreated creates both child fragments, adds the tabs, registers itself as the tab listener
 * and selects Facebook. Picking a tab replaces the child container with that tab's fragment, and
 * the close button pops the parent fragment manager's back stack.
 */
package com.melnevia.screens.profile.social.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.instagram.auth.model.Source;
import com.melnevia.view.PoppinsFontTabLayout;

import java.util.ArrayList;

public class SocialPhotosTabFragment extends ButterKnifeFragment implements PoppinsFontTabLayout.OnPositionSelectedListener {

  public static final String TAG = "SocialPhotosTabFragment";

  /**
   * Tab positions, also used as the child indices when giving the tab views ids below.
   */
  private static final int TAB_FACEBOOK = 0;
  private static final int TAB_INSTAGRAM = 1;

  /**
   * Created anew on each onViewCreated and reused across tab switches, so returning to a tab shows
   * the same fragment instance.
   */
  private SocialPhotosRootFragment mFacebookFragment;
  private SocialPhotosRootFragment mInstagramFragment;

  @BindView(R.id.socials_tab_layout) PoppinsFontTabLayout mTabLayout;

  @Override protected int getLayoutResId() {
    return R.layout.fragment_social_tabs;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ArrayList<String> availablePhotoIds = getArguments().getStringArrayList("available_photo_ids");
    mFacebookFragment = SocialPhotosRootFragment.newInstance(Source.FACEBOOK, availablePhotoIds);
    mInstagramFragment = SocialPhotosRootFragment.newInstance(Source.INSTAGRAM, availablePhotoIds);

    mTabLayout.addCustomTab(R.string.facebook, TAB_FACEBOOK);
    mTabLayout.addCustomTab(R.string.social_instagram, TAB_INSTAGRAM);
    // The listener is registered before selectTab, so if the layout reports that first selection
    // it reaches showTab.
    mTabLayout.setOnCustomTabSelectedListener(this);
    mTabLayout.selectTab(TAB_FACEBOOK);

    // The tab layout's first child holds the tab views; give them fixed ids
    ViewGroup tabs = (ViewGroup) mTabLayout.getChildAt(0);
    tabs.getChildAt(TAB_FACEBOOK).setId(R.id.profile_social_facebook_tab);
    tabs.getChildAt(TAB_INSTAGRAM).setId(R.id.profile_social_instagram_tab);
  }

  public static SocialPhotosTabFragment newInstance(ArrayList<String> availablePhotoIds) {
    SocialPhotosTabFragment fragment = new SocialPhotosTabFragment();

    Bundle args = new Bundle();
    args.putStringArrayList("available_photo_ids", availablePhotoIds);
    fragment.setArguments(args);

    return fragment;
  }

  @Override public void onPositionSelected(int position) {
    showTab(position);
  }

  private void showTab(int position) {
    SocialPhotosRootFragment fragment = null;

    switch (position) {
      case TAB_FACEBOOK:
        fragment = mFacebookFragment;
        break;

      case TAB_INSTAGRAM:
        fragment = mInstagramFragment;
        break;

      default:
        break;
    }
    // replace drops whatever the container held, so only one network's fragment is attached at a
    // time; the transaction is not added to the back stack, so back does not step through tab
    // changes.
    getChildFragmentManager()
        .beginTransaction()
        .replace(R.id.socials_container, fragment)
        .commit();
  }

  @OnClick(R.id.close_btn)
  void onBackClicked() {
    // Uses the parent fragment manager, so this removes the whole tab screen rather than one child
    // page.
    getFragmentManager().popBackStack();
  }
}
