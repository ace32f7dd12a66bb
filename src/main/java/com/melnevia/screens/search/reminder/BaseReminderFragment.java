/*
 * Shared base for reminder panels that show up to six user avatars from a list passed in the
 * fragment arguments. onCreate unwraps the list from the arguments bundle under usersToInviteKey,
 * which a subclass factory must have set. Once the view exists, the current profile is fetched and
 * Glide fills each avatar slot, using a gender-based placeholder. Tapping an avatar maps its view
 * id to a list position and posts that user's slug on the default EventBus. Subclasses supply the
 * layout through getLayoutResId, and it must contain all six photo views.
 */
package com.melnevia.screens.search.reminder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Preconditions;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.PresenceEvent;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.base.ButterKnifeFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public abstract class BaseReminderFragment extends ButterKnifeFragment {
  /**
   * Bundle key under which the factories store the wrapped user list and from which loadUsers
   * reads it back.
   */
  public static String usersToInviteKey = "users_to_invite";
  @BindViews({R.id.invite_user_photo_1, R.id.invite_user_photo_2, R.id.invite_user_photo_3,
      R.id.invite_user_photo_4, R.id.invite_user_photo_5, R.id.invite_user_photo_6})
  List<ImageView> mUserAvatars;

  /**
   * Set in onCreate from the arguments. Its order decides which avatar slot shows each user and
   * which user a click on that slot selects.
   */
  private List<SearchedUser> users;

  /**
   * Fills a slot only while both the slot index and the list index are in range. With 4 users,
   * slots 5 and 6 keep their layout image; with 8 users, only the first 6 are shown. The
   * placeholder follows the current user's seeking gender: the female image when it is WOMAN, the
   * male one otherwise. A null entry loads an empty string, which leaves the placeholder or error
   * image in that slot.
   */
  private void bindAvatars(PhrendUser user) {
    Drawable defaultDrawable =
        VectorDrawableCompat.create(getContext().getResources(), user.getSeekingGender() == Gender.WOMAN
            ? R.drawable.ic_placeholder_user_female : R.drawable.ic_placeholder_user_male,
            getContext().getTheme());
    for (int index = 0; index < mUserAvatars.size() && index <= users.size() - 1; index++) {
      SearchedUser userModel = users.get(index);
          Glide.with(this)
          .load(userModel == null ? "" : userModel.getMainProfilePhotoUrl())
          .apply(RequestOptions
                            .placeholderOf(defaultDrawable)
                            .error(defaultDrawable))
                    .into(mUserAvatars.get(index));
    }
  }

  /**
   * Returns null for positions past the end of the list, so a click on an unused slot posts
   * nothing.
   */
  private SearchedUser userAt(int index) {
    return index < users.size() ? users.get(index) : null;
  }

  @SuppressWarnings("unchecked")
  public List<SearchedUser> loadUsers() {
    Bundle data = getArguments();
    // Throws IllegalArgumentException when the fragment was built without a factory that put the
    // list into its arguments.
    Preconditions.checkArgument(data != null && data.containsKey(usersToInviteKey), "Should set users first");
    return Parcels.unwrap(data.getParcelable(usersToInviteKey));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Loaded before the view is created, so bindAvatars and the click handler can index into it.
    users = loadUsers();
  }

  @OnClick({ R.id.invite_user_photo_1, R.id.invite_user_photo_2, R.id.invite_user_photo_3, R.id.invite_user_photo_4, R.id.invite_user_photo_5, R.id.invite_user_photo_6 })
  void onUserPhotoClicked(View view) {
    SearchedUser searchedUser = null;
    switch (view.getId()) {
      case R.id.invite_user_photo_1:
        searchedUser = userAt(0);
        break;
      case R.id.invite_user_photo_2:
        searchedUser = userAt(1);
        break;
      case R.id.invite_user_photo_3:
        searchedUser = userAt(2);
        break;
      case R.id.invite_user_photo_4:
        searchedUser = userAt(3);
        break;
      case R.id.invite_user_photo_5:
        searchedUser = userAt(4);
        break;
      case R.id.invite_user_photo_6:
        searchedUser = userAt(5);
        break;
    }
    // Nothing is posted for an unused slot or for an id outside the six cases.
    if (searchedUser != null) {
      EventBus.getDefault().post(new PresenceEvent.PhrendNameEvent(searchedUser.getSlug()));
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    ProfileManager.getInstance()
        .fetchCurrentUser()
        .subscribe(user -> {
          // The profile arrives asynchronously. The null check skips binding once the view is
          // gone, when unbind may already have cleared the avatar list.
          if (getView() != null) {
            bindAvatars(user);
          }
        }, Throwable::printStackTrace);
  }
}
