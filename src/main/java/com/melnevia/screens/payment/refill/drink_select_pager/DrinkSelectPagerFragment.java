/*
 * Hosts the drink pages in a ViewPager with tabs, a close button, a next button, and a toolbar
 * that gains elevation once the content scrolls. In onCreate it takes the amount listener and the
 * checkout navigator from the parent RefillFragment. Pages later fetch the listener back through
 * getSelectionListener. Each page change tells every loaded page whether it is now selected, and
 * the selected page reports its amount. Next calls the navigator's onDone, and close finishes the
 * activity.
 */
package com.melnevia.screens.payment.refill.drink_select_pager;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.payment.refill.RefillFragment;

public class DrinkSelectPagerFragment extends ButterKnifeFragment {

  /**
   * The pager opens on the second page, index 1, rather than the first.
   */
  public static final int START_PAGE_INDEX = 1;

  @BindView(R.id.nested_scroll)
  NestedScrollView nestedScrollView;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  RefillFragment.CheckoutNavigator checkoutNavigator;
  RefillFragment.AmountChangeListener selectionListener;

  /**
   * Kept in a field so that onDestroyView removes the same instance it added.
   */
  private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::updateToolbarElevation;
  private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      updateChildSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  };

  public static DrinkSelectPagerFragment newInstance() {
    return new DrinkSelectPagerFragment();
  }

  private void updateChildSelection(int position) {
    // Only pages currently held by the child manager are updated. Because the offscreen limit
    // keeps all four pages alive, every page receives the new state.
    for (Fragment fragment : getChildFragmentManager().getFragments()) {
      if (fragment instanceof DrinkSelectPageFragment) {
        DrinkSelectPageFragment selectPageFragment = ((DrinkSelectPageFragment) fragment);
        selectPageFragment.setSelected(position == selectPageFragment.getPosition());
      }
    }
  }

  public int getCurrentItem() {
    return viewPager.getCurrentItem();
  }

  public RefillFragment.AmountChangeListener getSelectionListener() {
    return selectionListener;
  }

  @OnClick(R.id.button_close)
  void onCloseButtonClick() {
    requireActivity().finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Set before super.onCreate because child fragments restored from saved state are created
    // during that call, and in their own onCreate they read the listener through
    // getSelectionListener.
    if (getParentFragment() != null) {
      // The parent must be a RefillFragment, or this cast throws.
      RefillFragment parentFragment = ((RefillFragment) getParentFragment());
      selectionListener = parentFragment.getCountListener();
      checkoutNavigator = parentFragment.getDoneListener();
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // The listener is removed while the view still exists, so a late scroll event cannot reach a
    // toolbar that has been torn down.
    nestedScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    super.onDestroyView();
  }

  @OnClick(R.id.button_next)
  void onNextButtonClick() {
    checkoutNavigator.onDone();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    DrinkSelectPagerAdapter pagerAdapter = new DrinkSelectPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // With 4 pages the limit is 3, so every page stays loaded from any position. This lets
    // updateChildSelection reach all of them.
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
    viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.refill_pager_margin));
    viewPager.setClipChildren(false);
    viewPager.addOnPageChangeListener(pageChangeListener);
    tabLayout.setupWithViewPager(viewPager);
    // Called after the page listener is attached so that selecting index 1 goes through
    // updateChildSelection. Pages created later match their position against getCurrentItem in
    // their own onViewCreated.
    viewPager.setCurrentItem(START_PAGE_INDEX);
    nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_refill_pager;
  }

  private void updateToolbarElevation() {
    if (Build.VERSION.SDK_INT >= 21) {
      // canScrollVertically(-1) is true once the content has moved up from the top. At that point
      // the toolbar gets elevation 8 to cast a shadow, and back at the top it returns to 0.
      // setElevation needs API 21.
      toolbar.setElevation(nestedScrollView.canScrollVertically(-1) ? 8.0f : 0.0f);
    }
  }
}
