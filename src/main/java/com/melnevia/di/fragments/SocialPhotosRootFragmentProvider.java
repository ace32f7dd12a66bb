/*
 * Generates a module-less injector subcomponent for SocialPhotosRootFragment, bound under its
 * class, so injection relies only on parent-component bindings.
 */
package com.melnevia.di.fragments;

import com.melnevia.screens.profile.social.ui.SocialPhotosRootFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SocialPhotosRootFragmentProvider {

	@ContributesAndroidInjector
	abstract SocialPhotosRootFragment contributeSocialPhotosRootFragment ();
}
