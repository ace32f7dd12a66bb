/*
 * Common base for the search screens. It reacts to a Dagger-injected presenter and shows child
 * reminder panels inside search_fragment_container. Presenter registration follows the lifecycle:
 * register in onResume, unregister in onPause. The arguments hold per-screen state:
 * SKIP_INCOMPLETE_PROFILE_KEY suppresses the incomplete-profile dialog until refreshUserState
 * resets it, and clearUserList wipes every argument. Subclasses provide the layout and a screen
 * name.
 */
package com.melnevia.screens.search.view;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.dialog.incompleteprofile.InCompletedProfileDialogFragment;
import com.melnevia.dialog.incompleteprofile.IncompleteProfileDismissKey;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.filter.FilterActivity;
import com.melnevia.screens.search.reminder.InviteFragment;
import com.melnevia.screens.search.reminder.MessageReminderFragment;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.util.AppPrefs;
import com.melnevia.view.MelneviaProgress;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseSearchFragment extends ButterKnifeFragment
    implements SearchContract.SearchView2, SearchResultContract.SearchResultViewContract {
  public static final String SEE_MATCHES_KEY = "see_matches_search";
  public static final String SKIP_INCOMPLETE_PROFILE_KEY = "skip_in_complete_profile";
  public static String TAG = BaseSearchFragment.class.getSimpleName();
  @BindView(R.id.search_empty)
  RelativeLayout mEmptyView;
  @BindView(R.id.progress_bar)
  MelneviaProgress mProgressBar;

  @Inject
  SearchResultContract.SearchResultPresenterContract presenter;

  /**
   * Removes every argument, not only a user list, so the skip flag reads false afterwards.
   */
  @Override
  public void clearUserList() {
    getArguments().clear();
  }

  public ViewGroup getEmptyView() {
    return mEmptyView;
  }

  public MelneviaProgress getProgressBar() {
    return mProgressBar;
  }

  public abstract String getSearchScreenName();

  /**
   * Reads false when the key was never set or the arguments were cleared. The fragment needs a
   * non-null arguments bundle.
   */
  public boolean shouldSkipIncompleteProfile() {
    return getArguments().getBoolean(SKIP_INCOMPLETE_PROFILE_KEY);
  }

  @Override
  public void onProfileUpdated(SearchedUser searchedUser) {
    presenter.openUserProfile(searchedUser.getId(), searchedUser.getSlug());
  }

  @OnClick(R.id.filter_btn)
  void onFilterClicked() {
    FilterActivity.start(getContext());
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.unregister();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.register();
  }

  @Override
  public void refreshUserState() {
    // Stored as a Boolean through putSerializable, and getBoolean reads it back as false.
    getArguments().putSerializable(SKIP_INCOMPLETE_PROFILE_KEY, false);
  }

  @Override
  public void showIncompleteProfileDialog(IncompleteProfileDismissKey dismissKey) {
    // Returns early when the fragment is detached or its activity is finishing, where showing a
    // dialog would fail.
    if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
      return;
    }

    // Checking the fixed tag stops repeated presenter calls from stacking several dialogs.
    boolean isDialogVisible =
        getFragmentManager().findFragmentByTag("InCompletedProfileDialogFragment") != null;
    if (isDialogVisible) {
      Timber.w("InCompleteProfileDialog already showing");
      return;
    }

    // The dialog shows only when this screen is not told to skip it and the user has not dismissed
    // this kind before. The preference key comes from dismissKey, so each kind of dismissal is
    // remembered separately.
    if (!shouldSkipIncompleteProfile()
        && !AppPrefs.getBoolean(getContext(), dismissKey.getPreferencesKey())) {
      InCompletedProfileDialogFragment.newInstance(dismissKey)
          .show(getFragmentManager(), "InCompletedProfileDialogFragment");
    } else {
      Timber.i("Skipping incomplete dialog");
    }
  }

  @Override
  public void showLoading() {
    // Whatever panel occupies the container, invite or message reminder, is removed when a new
    // load starts.
    Fragment invitationFragment =
        getChildFragmentManager().findFragmentById(R.id.search_fragment_container);
    if (invitationFragment != null) {
      getChildFragmentManager().beginTransaction()
          .remove(invitationFragment)
          .commit();
    }
  }

  @Override
  public void showShownPreview(@NonNull List<SearchedUser> matches) {
    Fragment reminderFragment =
        getChildFragmentManager().findFragmentByTag(MessageReminderFragment.TAG);
    // Adds at most one message reminder. commitAllowingStateLoss lets the add go through even
    // after state has been saved, but the add can then be lost on restore.
    if (isAdded() && reminderFragment == null) {
      getChildFragmentManager().beginTransaction()
          .add(R.id.search_fragment_container,
              MessageReminderFragment.newInstance(matches),
              MessageReminderFragment.TAG)
          .commitAllowingStateLoss();
    }
  }

  @Override
  public void showStarredPreview(@NonNull List<SearchedUser> starredMatches) {
    if (!isAdded()) {
      return;
    }
    // Follows the same one-panel rule as showShownPreview, keyed on InviteFragment's tag. Because
    // the tags differ, an invite panel and a message reminder can sit in the container at the same
    // time.
    Fragment invitationFragment =
        getChildFragmentManager().findFragmentByTag(InviteFragment.TAG);
    if (invitationFragment != null) {
      return;
    }
    getChildFragmentManager().beginTransaction()
        .add(R.id.search_fragment_container,
            InviteFragment.newInstance(starredMatches),
            InviteFragment.TAG)
        .commitAllowingStateLoss();
  }

  @Override
  public void showUserProfile(long userId, String slug) {
    UserProfileActivity.start(getContext(), userId, slug);
  }
}
