/*
 * Starts and hosts the profile screen. start packs the user id, slug and optional SearchedUser
 * into the intent. onCreate reads them back and adds UserProfileFragment under its TAG, but only
 * on a fresh start. The activity also serves as the Dagger fragment injector for the fragments it
 * hosts.
 */
package com.melnevia.screens.userprofile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnevia.R;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.base.BaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Shows another member's profile in UserProfileFragment. A start with the SearchedUser from a
 * search card holds the shared element transition back until the fragment has bound that user.
 */
public class UserProfileActivity extends BaseActivity implements HasSupportFragmentInjector {

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_SLUG = "extra_slug";
    public static final String EXTRA_SEARCHED_USER = "extra_searched_user";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context, long userId, String slug) {
        // Plain start with no searched user and no transition options, so no transition is
        // postponed.
        start(context, userId, slug, null, null);
    }

    /**
     * options are the scene transition options of the caller, or null.
     */
    public static void start(Context context, long userId, String slug, @Nullable SearchedUser searchedUser,
                             @Nullable Bundle options) {
        Intent intent = new Intent(context, UserProfileActivity.class)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_SLUG, slug)
                .putExtra(EXTRA_SEARCHED_USER, Parcels.wrap(searchedUser));
        // A null options bundle starts the activity without scene transition options.
        context.startActivity(intent, options);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate because super may restore fragments, and those ask
        // this activity's fragmentInjector for their members.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        // The fragment manager restores the fragment after recreation.
        if (savedInstanceState != null) return;

        Intent intent = getIntent();
        SearchedUser searchedUser = Parcels.unwrap(intent.getParcelableExtra(EXTRA_SEARCHED_USER));
        // The fragment starts the postponed transition once the first photo is loaded, on the same
        // condition.
        if (searchedUser != null && getWindow().getSharedElementEnterTransition() != null) {
            // Without a shared element transition there is nothing to hold back, so a start
            // through start(context, userId, slug) skips the postponement.
            supportPostponeEnterTransition();
        }
        // A missing user id extra reads as 0.
        addFragmentWithTag(UserProfileFragment.newInstance(intent.getLongExtra(EXTRA_USER_ID, 0),
                intent.getStringExtra(EXTRA_SLUG), searchedUser), R.id.fragment_container, UserProfileFragment.TAG);
    }
}
