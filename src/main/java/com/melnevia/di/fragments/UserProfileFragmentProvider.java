/*
 * Generates the UserProfileFragment injector subcomponent with ChatPhrendsModule, bound under the
 * fragment's class.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ChatPhrendsModule;
import com.melnevia.screens.userprofile.ui.UserProfileFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UserProfileFragmentProvider {
	@ContributesAndroidInjector(modules = ChatPhrendsModule.class)
	abstract UserProfileFragment contributeUserProfileFragment ();
}
