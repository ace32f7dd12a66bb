/*
 * Binds UserProfileFragment's views, clicks and colors on top of the OfflineLabelFragment binding.
 * The constructor runs the base binding first, then looks up each view by id and writes it into
 * the fragment. It keeps the five clicked views so unbind can remove their listeners. unbind
 * releases this class's fields and listeners first and hands over to the base last.
 */
package com.melnevia.screens.userprofile.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnevia.R;
import com.melnevia.screens.base.OfflineLabelFragment_ViewBinding;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.PrioritizedNestedScrollView;
import com.melnevia.view.profile.StarButton;

public class UserProfileFragment_ViewBinding extends OfflineLabelFragment_ViewBinding {
    /**
     * Separate from whatever the base binding keeps; nulled by unbind to mark this level as
     * cleared.
     */
    private UserProfileFragment target;
    /**
     * Views holding a click listener, kept here so unbind can detach them after the fragment
     * fields are nulled. The chat button has no fragment field at all.
     */
    private View starredCheckBoxView;
    private View audioButtonView;
    private View videoButtonView;
    private View backButtonView;
    private View chatButtonView;

    @UiThread
    public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
        // The base binding runs first, so its fields are already set when this constructor
        // continues.
        super(target, source);
        this.target = target;

        View view;
        // For plain fields, a missing id or a wrong view class throws, with the quoted field name
        // in the message.
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.user_profile_appbar, "field 'mAppBar'", AppBarLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.user_profile_nested_scroll, "field 'mNestedScrollView'", PrioritizedNestedScrollView.class);
        target.mBackgroundView = Utils.findRequiredView(source, R.id.user_profile_background, "field 'mBackgroundView'");
        target.mUserPhotosView = Utils.findRequiredView(source, R.id.user_profile_photos, "field 'mUserPhotosView'");
        target.mProfileLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_coordinator_layout, "field 'mProfileLayout'", CoordinatorLayout.class);
        target.mNameAndAge = Utils.findRequiredViewAsType(source, R.id.user_profile_name_and_age_text, "field 'mNameAndAge'", TextView.class);
        target.mPhotosViewPager = Utils.findRequiredViewAsType(source, R.id.user_photos_viewpager, "field 'mPhotosViewPager'", ViewPager.class);
        target.mPhotosTabLayout = Utils.findRequiredViewAsType(source, R.id.user_photos_tab_layout, "field 'mPhotosTabLayout'", TabLayout.class);
        // A view that is both a field and a click target is found once, with a description naming
        // both, then cast to the field's type. That same view object is the one that gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.user_profile_starred_icon, "field 'mStarredCheckBox' and method 'onStarredClicked'");
        target.mStarredCheckBox = Utils.castView(view, R.id.user_profile_starred_icon, "field 'mStarredCheckBox'", StarButton.class);
        starredCheckBoxView = view;
        // Each listener holds target, so the fragment stays reachable from these views until
        // unbind removes the listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStarredClicked();
            }
        });
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.user_profile_description, "field 'mDescription'", TextView.class);
        target.mUserInfoTabLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_tab_layout, "field 'mUserInfoTabLayout'", TabLayout.class);
        target.mUserInfoViewPager = Utils.findRequiredViewAsType(source, R.id.user_profile_viewpager, "field 'mUserInfoViewPager'", ViewPager.class);
        target.mActionsContainer = Utils.findRequiredViewAsType(source, R.id.user_profile_actions_container, "field 'mActionsContainer'", ViewGroup.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
        view = Utils.findRequiredView(source, R.id.user_profile_phone_btn, "field 'mAudioButton' and method 'makeCallClicked'");
        target.mAudioButton = Utils.castView(view, R.id.user_profile_phone_btn, "field 'mAudioButton'", ImageButton.class);
        audioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.makeCallClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_video_btn, "field 'mVideoButton' and method 'makeVideoCallClicked'");
        target.mVideoButton = Utils.castView(view, R.id.user_profile_video_btn, "field 'mVideoButton'", ImageButton.class);
        videoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.makeVideoCallClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_back_btn, "field 'mBackButton' and method 'onBackClicked'");
        target.mBackButton = Utils.castView(view, R.id.user_profile_back_btn, "field 'mBackButton'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.user_profile_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFirstPhoto = Utils.findRequiredViewAsType(source, R.id.first_photo_holder, "field 'mFirstPhoto'", ImageView.class);
        // Only a click target; the fragment keeps no field for this button.
        view = Utils.findRequiredView(source, R.id.user_profile_chat_btn, "method 'quickChatClicked'");
        chatButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.quickChatClicked();
            }
        });

        // Colors are resolved once from the layout's context and stored as ints. unbind leaves
        // them as they are, since they hold no view.
        Context context = source.getContext();
        target.mBusyColor = ContextCompat.getColor(context, R.color.squash);
        target.mOffColor = ContextCompat.getColor(context, R.color.bluey_grey);
        target.mAvailableColor = ContextCompat.getColor(context, R.color.dark_lime_green);
        target.mArrangedColor = ContextCompat.getColor(context, R.color.material_light_green);
    }

    @Override
    public void unbind() {
        UserProfileFragment target = this.target;
        // A second unbind throws here, before super.unbind is reached, so this path releases the
        // base at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBar = null;
        target.mNestedScrollView = null;
        target.mBackgroundView = null;
        target.mUserPhotosView = null;
        target.mProfileLayout = null;
        target.mNameAndAge = null;
        target.mPhotosViewPager = null;
        target.mPhotosTabLayout = null;
        target.mStarredCheckBox = null;
        target.mDescription = null;
        target.mUserInfoTabLayout = null;
        target.mUserInfoViewPager = null;
        target.mActionsContainer = null;
        target.mProgressBar = null;
        target.mAudioButton = null;
        target.mVideoButton = null;
        target.mBackButton = null;
        target.mToolbar = null;
        target.mFirstPhoto = null;

        // The five kept views were all set in the constructor, so each is non-null here. Dropping
        // their listeners removes these views' links to the fragment.
        starredCheckBoxView.setOnClickListener(null);
        starredCheckBoxView = null;
        audioButtonView.setOnClickListener(null);
        audioButtonView = null;
        videoButtonView.setOnClickListener(null);
        videoButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        chatButtonView.setOnClickListener(null);
        chatButtonView = null;

        // Base bindings are released last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
