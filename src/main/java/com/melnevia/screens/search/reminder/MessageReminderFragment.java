/*
 * Reminder panel for matches that were already shown, built like InviteFragment but with its own
 * layout. Its keep-browsing button resets the whole search cache rather than only dismissing the
 * invite. It removes the panel through getFragmentManager, which for a child fragment is the
 * parent's child manager.
 */
package com.melnevia.screens.search.reminder;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.search.model.SearchResultCache;

import java.util.List;

import org.parceler.Parcels;

public class MessageReminderFragment extends BaseReminderFragment {
  /**
   * BaseSearchFragment looks up this tag so that it never adds a second message reminder.
   */
  public static final String TAG = "InCompletedProfileDialogFragment";

  public static MessageReminderFragment newInstance(@NonNull List<SearchedUser> matches) {
    Bundle args = new Bundle();
    args.putParcelable(usersToInviteKey, Parcels.wrap(matches));

    MessageReminderFragment fragment = new MessageReminderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.invite_keep_browsing_btn)
  void keepBrowsingClicked() {
    SearchResultCache.getInstance().reset();
    getFragmentManager().beginTransaction()
        .remove(this)
        .commit();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_message_reminder;
  }
}
