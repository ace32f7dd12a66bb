/*
 * Reminder panel for starred matches. It is created through newInstance with the list that the
 * base class reads back, and it is shown in its parent's child fragment container. Its
 * keep-browsing button marks the invite as dismissed in the shared search cache and removes the
 * panel through the parent's child fragment manager.
 */
package com.melnevia.screens.search.reminder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.search.model.SearchResultCache;

import java.util.List;

import org.parceler.Parcels;

public class InviteFragment extends BaseReminderFragment {

  public static final String TAG = "InviteFragment";

  /**
   * The users are wrapped with Parcels so the list can travel in the arguments bundle and survive
   * fragment recreation.
   */
  public static InviteFragment newInstance(@NonNull List<SearchedUser> users) {
    Bundle args = new Bundle();
    args.putParcelable(usersToInviteKey, Parcels.wrap(users));

    InviteFragment fragment = new InviteFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.invite_keep_browsing_btn)
  void keepBrowsingClicked() {
    SearchResultCache.getInstance().dismissInvite();
    // Removal goes through the parent's child manager, the same manager BaseSearchFragment uses to
    // add this panel. It needs a parent fragment to exist.
    Fragment parentFragment = getParentFragment();
    parentFragment.getChildFragmentManager()
        .beginTransaction()
        .remove(this)
        .commit();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_invite_for_a_drink;
  }
}
