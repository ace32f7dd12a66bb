/*
 * A fragment for the user's own profile, showing name, age, greeting, a status banner, info tabs
 * and a photo pager. It implements ShowProfileView so the presenter can push data and dialogs into
 * it. The presenter is injected in onAttach. It receives onStart and loadProfile in onStart,
 * onStop in onStop, and onDestroy in onDestroyView. Taps on bound views either go to the presenter
 * or, for edit and promote, act directly after a network check. The photos list from the last
 * showProfile call is the state that openManagePhotos later reads.
 */
package com.melnevia.screens.profile.show;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.FluentIterable;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.dialog.incompleteprofile.InCompletedProfileToDoListDialogFragment;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.feature.userprofile.tabs.ProfileTabsAdapter;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.profile.additional_photos.ui.ManagePhotosFragment;
import com.melnevia.screens.profile.edit.EditProfileFragment;
import com.melnevia.screens.profile.edit.ProfileSection;
import com.melnevia.screens.profile.redogif.SetupGifActivity;
import com.melnevia.screens.profile.social.ui.SocialPhotosTabFragment;
import com.melnevia.screens.promotion.PromoteActivity;
import com.melnevia.screens.userprofile.images.ImagesPagerAdapter;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.TextHelper;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.PrioritizedNestedScrollView;
import com.melnevia.view.chat.DismissibleNotificationView;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShowProfileFragment extends ButterKnifeFragment implements ShowProfileContract.ShowProfileView {

    public static final String TAG = "ShowProfileFragment";
    /**
     * Request code matched in onRequestPermissionsResult; both requestCameraPermission and the
     * retake tap use it.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 49;
    /**
     * Passed to SetupGifActivity.launch once camera permission is granted.
     */
    private static final int GIF_SETUP_REQUEST_CODE = 1;

    @Inject /* package */ ShowProfileContract.ShowProfilePresenter presenter;

    /**
     * Last list given to showProfile; it is null until the first call and is copied when the
     * manage-photos screen opens.
     */
    private List<Photo> photos;

    @BindView(R.id.user_profile_coordinator_layout) /* package */ CoordinatorLayout mMainContainer;
    @BindView(R.id.user_profile_appbar) /* package */ AppBarLayout mAppBar;
    @BindView(R.id.user_profile_nested_scroll) /* package */ PrioritizedNestedScrollView nestedScrollView;
    @BindView(R.id.user_photos_viewpager) /* package */ ViewPager mPhotosViewPager;
    @BindView(R.id.user_photos_tab_layout) /* package */ TabLayout mPhotosTabLayout;
    @BindView(R.id.progress_bar) /* package */ MelneviaProgress mProgressBar;

    @BindView(R.id.user_profile_name_and_age_text) /* package */ TextView mNameAndAge;
    @BindView(R.id.user_profile_description) /* package */ TextView mDescription;

    @BindView(R.id.user_profile_tab_layout) /* package */ TabLayout mUserInfoTabLayout;
    @BindView(R.id.user_profile_viewpager) /* package */ ViewPager mUserInfoViewPager;

    @BindView(R.id.profile_manage_photos_btn) ImageButton mManagePhotosImageButton;

    @BindView(R.id.profile_status_container) /* package */ LinearLayout mProfileStatusContainer;
    @BindView(R.id.profile_status_label) /* package */ TextView mPhotoStatusTextView;
    @BindView(R.id.profile_status_icon) /* package */ ImageView mProfileStatusImageView;
    @BindView(R.id.profile_foreground) View mForegroundView;
    @BindView(R.id.profile_retake_photo) /* package */ TextView mProfileRetakePhotoTextView;
    @BindView(R.id.profile_promotion_label) /* package */ DismissibleNotificationView mPromotionNotificationTextView;
    @BindView(R.id.profile_promotion_button) /* package */ TextView mPromotionButton;

    /**
     * Builds the photo pager from the profile photo URLs plus the URLs of allPhotos, which go in
     * as the adapter's second list. With null photosUrls nothing changes, and with null allPhotos
     * the second list is empty. The tab indicator is attached only when allPhotos has items, so
     * showBrowseProfile, which passes null, never gets tabs.
     */
    private void setupPhotosPager(Gender gender, List<String> photosUrls, List<Photo> allPhotos) {
        if (photosUrls == null)
            return;

        List<String> gifs;

        if (allPhotos == null) {
            gifs = Collections.emptyList();
        } else {
            gifs = FluentIterable.from(allPhotos).transform(Photo::getUrl).toList();
        }

        final ImagesPagerAdapter photoAdapter = new ImagesPagerAdapter(
                getChildFragmentManager(),
                new ArrayList<>(photosUrls),
                gifs,
                gender,
                false
                );
        // Keeps two pages on each side of the current one alive.
        mPhotosViewPager.setOffscreenPageLimit(2);
        mPhotosViewPager.setAdapter(photoAdapter);
        if (allPhotos != null && !allPhotos.isEmpty()) {
            mPhotosTabLayout.setupWithViewPager(mPhotosViewPager);
        }
    }

    /**
     * Runs when the promotion banner is dismissed; the hide flag is written to preferences before
     * the presenter is told.
     */
    private void onPromotionNotificationDismissed() {
        AppPrefs.putBoolean(getActivity(), "PREF_USER_HIDE_PROMOTION_NOTIFICATION", true);
        presenter.onActionBlocked();
    }

    public static ShowProfileFragment newInstance() {
        Bundle args = new Bundle();
        ShowProfileFragment fragment = new ShowProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the status banner; the order of checks matters. A WOMAN profile hides the banner
     * whatever its status, incomplete wins over rejected, and rejected wins over pending. For
     * example, a man's profile that is both incomplete and rejected shows the incomplete text and
     * no retake link. The incomplete branch sets only the container, text and icon, so the
     * foreground and retake views keep whatever visibility earlier calls gave them.
     */
    private void updateProfileStatus(SearchedUserProfile userProfile) {
        if (userProfile.getTypedGender() == Gender.WOMAN) {
            mProfileStatusContainer.setVisibility(View.GONE);
            mForegroundView.setVisibility(View.GONE);
            mProfileStatusImageView.setVisibility(View.GONE);
            mProfileRetakePhotoTextView.setVisibility(View.GONE);
        } else if (!userProfile.isProfileComplete()) {
            mProfileStatusContainer.setVisibility(View.VISIBLE);
            mProfileStatusContainer.setBackgroundResource(R.drawable.background_scarlet_rounded);
            mPhotoStatusTextView.setText(R.string.profile_incomplete);
            mProfileStatusImageView.setVisibility(View.VISIBLE);
        } else if (userProfile.isRejected()) {
            mProfileStatusContainer.setVisibility(View.VISIBLE);
            mProfileStatusContainer.setBackgroundResource(R.drawable.background_scarlet_rounded);
            mPhotoStatusTextView.setText(R.string.profile_unapproved);
            mProfileStatusImageView.setVisibility(View.VISIBLE);
            mForegroundView.setVisibility(View.VISIBLE);
            mProfileRetakePhotoTextView.setVisibility(View.VISIBLE);
        } else if (userProfile.isPending() && userProfile.hasPhoto()) {
            mProfileStatusContainer.setVisibility(View.VISIBLE);
            mProfileStatusContainer.setBackgroundResource(R.drawable.background_squash_two_rounded);
            mPhotoStatusTextView.setText(R.string.photo_pending);
            mProfileStatusImageView.setVisibility(View.GONE);
            mForegroundView.setVisibility(View.VISIBLE);
            mProfileRetakePhotoTextView.setVisibility(View.GONE);
        } else {
            mProfileStatusContainer.setVisibility(View.GONE);
            mForegroundView.setVisibility(View.GONE);
            mProfileStatusImageView.setVisibility(View.GONE);
            mProfileRetakePhotoTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRejectionDialog(List<String> reasons) {
        // The dialog tag is the localized title string, used to detect a dialog that is already
        // shown.
        final String tag = getString(R.string.profile_reject_dialog_title);
        if (getChildFragmentManager().findFragmentByTag(tag) != null || reasons == null)
            return;

        StringBuilder reasonsString = new StringBuilder();
        // Numbers the reasons from 1, one per line, so the reasons Blurry and No face become the
        // lines "1. Blurry" and "2. No face", followed by a blank line.
        for (int i = 0; i < reasons.size(); i++) {
            reasonsString.append(i + 1).append(". ").append(reasons.get(i)).append("\n");
        }

        reasonsString.append("\n");

        // The closing text depends on whether the exact age reason string is among the reasons,
        // matched with List.contains.
        if (reasons.contains(getString(R.string.profile_reject_dialog_age_reason))) {
            reasonsString.append(getString(R.string.profile_reject_dialog_descrition_age));
        } else {
            reasonsString.append(getString(R.string.profile_reject_dialog_descrition_main));
        }

        InfoDialog.newInstanceWithAction(tag, reasonsString.toString(), getString(R.string.got_it))
                .show(getFragmentManager(), tag);
    }

    @Override
    public void showIncompleteProfileDialog(boolean gif, boolean photo, boolean description) {
        // Returns quietly when the fragment has no manager. The tag check below stops a second
        // copy of the dialog.
        if (getFragmentManager() == null) {
            return;
        }

        if (getFragmentManager().findFragmentByTag("InCompletedProfileToDoListDialogFragment")
                != null)
            return;

        InCompletedProfileToDoListDialogFragment.newInstance(gif, photo, description)
                .show(getFragmentManager(), "InCompletedProfileToDoListDialogFragment");
    }

    @Override
    public void openManagePhotos() {
        // Passes a copy so the manage screen works on its own list. This fragment is replaced, and
        // the back stack entry lets Back return here.
        ManagePhotosFragment fragment = ManagePhotosFragment.newInstance(new ArrayList<>(photos));
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "ManagePhotosFragment")
            .addToBackStack(TAG).commit();
    }

    @Override
    public void showBrowseProfile(PhrendUser user) {
        // Shows another user's data; passing null photos gives an empty second list and no pager
        // tabs.
        mNameAndAge.setText(getString(R.string.search_browse_user_name_and_age, user.getName(), user.getAge()));
        mDescription.setText(user.getGreeting());

        setupPhotosPager(user.getGender(), user.getImages(), null);
    }

    @Override
    public void showPromotionNotification() {
        // Both guards cover calls that arrive after the view is gone: isAdded catches detachment,
        // and the null check catches cleared bindings.
        if (!isAdded()) return;
        if (mPromotionNotificationTextView == null) return;

        mPromotionNotificationTextView.setVisibility(View.VISIBLE);
        mPromotionNotificationTextView.setNotificationText(TextHelper.fromHtml(getString(R.string.promotion_notification_text)));
        // Dismissing runs onPromotionNotificationDismissed, which stores the hide flag.
        mPromotionNotificationTextView.setOnDismissListener(this::onPromotionNotificationDismissed);
    }

    @Override
    public void setActive(boolean active) {
        // Ignored when the fragment is not added, since the progress bar field may no longer be
        // bound.
        if (!isAdded()) return;

        mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPromoteButtonVisible(boolean visible) {
        mPromotionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestCameraPermission() {
        // The result comes back through onRequestPermissionsResult under the same request code.
        requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
    }

    @Override
    public void showPhotoImportingInfo() {
        InfoDialog.newInstanceWithAction(
                getString(R.string.social_photo_importing_title),
                getString(R.string.social_photo_importing_description),
                getString(R.string.got_it)
        ).show(getFragmentManager(), null);
    }

    @Override
    public void openSocialPhotos() {
        // Opens the social photos screen with an empty starting list, replacing this fragment and
        // adding a back stack entry.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, SocialPhotosTabFragment.newInstance(new ArrayList<>(0)), "SocialPhotosTabFragment")
            .addToBackStack(TAG).commit();
    }

    @Override
    public void setPromotedState(boolean promoted) {
        mPromotionButton.setText(promoted ? R.string.my_promoted_profile : R.string.promote_profile);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, so the presenter field is set before onStart and onDestroyView
        // use it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before super tears the view down.
        presenter.onDestroy();

        super.onDestroyView();
    }

    @OnClick(R.id.profile_edit_btn)
    /* package */ void onEditProfileClicked() {
        // When offline, the tap calls refresh and does not navigate.
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
            return;
        }
        getFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, EditProfileFragment.newInstance(ProfileSection.DEFAULT), "EditProfileFragment")
                            .addToBackStack(TAG).commit();
    }

    @OnClick(R.id.profile_manage_photos_btn)
    /* package */ void onManagePhotosClicked() {
        presenter.onManagePhotosTapped();
    }

    @OnClick(R.id.profile_status_container)
    /* package */ void onProfileStatusClicked() {
        presenter.onProfileStatusTapped();
    }

    @OnClick({R.id.profile_promotion_label, R.id.profile_promotion_button})
    /* package */ void onPromoteClicked() {
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
            return;
        }
        // The event is logged only after the network check passes.
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "promote_profile_click");

        PromoteActivity.start(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array means the request was interrupted, so nothing is done.
        if (grantResults.length == 0)
            return;

        switch (requestCode) {
            case REQUEST_CODE_CAMERA_PERMISSION:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SetupGifActivity.launch(getActivity(), false, GIF_SETUP_REQUEST_CODE);
                } else {
                    // A denial with no rationale to show means the system will not ask again, so a
                    // snackbar with a hint is shown instead.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showPermissionSnackbar(R.string.gif_setup_camera_not_granted, R.string.gif_setup_camera_permission_hint);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.profile_retake_photo)
    /* package */ void onRetakePhotoClicked() {
        requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
    }

    @Override
    public void onStart() {
        // Every start reloads the profile, so coming back from the edit or manage screens shows
        // fresh data. presenter.onStart runs before loadProfile.
        super.onStart();

        presenter.onStart();
        presenter.loadProfile();
    }

    @Override
    public void onStop() {
        // The presenter stops before super.onStop, the reverse of the order in onStart.
        presenter.onStop();

        super.onStop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_native;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Make the app bar square, as tall as the screen is wide
        ViewGroup.LayoutParams layoutParams = mAppBar.getLayoutParams();
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;
        mAppBar.setLayoutParams(layoutParams);
        // The user info pager is the only view passed to the scroll view as a priority view.
        nestedScrollView.setPriorityViews(Collections.singletonList(
                (View) mUserInfoViewPager
        ));
    }

    @Override
    public void showProfile(@Nullable SearchedUserProfile profile, @NonNull List<Photo> photos) {
        // Photos are stored before the guard, so openManagePhotos has them even when the view is
        // not added or the profile is null.
        this.photos = photos;
        if (!isAdded() || profile == null) return;

        mNameAndAge.setText(getString(R.string.search_browse_user_name_and_age, profile.getName(), profile.getAge()));
        mDescription.setText(profile.getNonNullGreeting());

        updateProfileStatus(profile);
        // The same profile object is passed as both adapter arguments.
        mUserInfoViewPager.setAdapter(new ProfileTabsAdapter(getChildFragmentManager(),
                profile, profile));
        mUserInfoTabLayout.setupWithViewPager(mUserInfoViewPager);

        // The TabLayout's first child holds the tab views. Setting these ids requires the adapter
        // to supply at least two tabs.
        final ViewGroup tabs = (ViewGroup) mUserInfoTabLayout.getChildAt(0);
        final int aboutMeTabIndex = 0;
        final int interestsTabIndex = 1;
        tabs.getChildAt(aboutMeTabIndex).setId(R.id.phrend_profile_about_tab);
        tabs.getChildAt(interestsTabIndex).setId(R.id.phrend_profile_personality_tab);

        // Icon choice: any photos give the manage icon. With none, a rejected profile gets the
        // take-photo icon and one with a photo gets add-photos; otherwise the icon stays as it
        // was.
        if (!photos.isEmpty()) {
            mManagePhotosImageButton.setImageResource(R.drawable.ic_profile_manage_photos);
        } else {
            if (profile.isRejected()) {
                mManagePhotosImageButton.setImageResource(R.drawable.ic_profile_take_photo);
            } else if (profile.hasPhoto()) {
                mManagePhotosImageButton.setImageResource(R.drawable.ic_profile_add_photos);
            }
        }

        // The stored photos supply the pager's second URL list and decide whether the pager's tabs
        // are shown.
        setupPhotosPager(profile.getTypedGender(), profile.getProfilePhotoUrls(), photos);

    }
}
