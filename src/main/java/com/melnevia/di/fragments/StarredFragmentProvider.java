/*
 * Generates injector subcomponents for the three starred-screen fragments, each keyed by its own
 * fragment class. NewStarsFragment gets StarredNewStarsModule, StarredByMeFragment gets
 * StarredListModule, and StarredMeFragment gets StarredListModule2. These are the same pairings
 * that the three hand-written subcomponent modules in this package declare.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.starred.StarredListModule;
import com.melnevia.di.starred.StarredListModule2;
import com.melnevia.di.starred.StarredNewStarsModule;
import com.melnevia.screens.starred.newstars.NewStarsFragment;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragment;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StarredFragmentProvider {

	@ContributesAndroidInjector(modules = StarredNewStarsModule.class)
	abstract NewStarsFragment contributeNewStarsFragment();

	@ContributesAndroidInjector(modules = StarredListModule.class)
	abstract StarredByMeFragment contributeStarredListFragment();

	@ContributesAndroidInjector(modules = StarredListModule2.class)
	abstract StarredMeFragment contributeStarredMeFragment();

}
