/*
 * Generates the ShowProfileFragment injector subcomponent with ShowProfileModule and binds it
 * under the fragment's class.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ShowProfileModule;
import com.melnevia.screens.profile.show.ShowProfileFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ShowProfileFragmentProvider {

	@ContributesAndroidInjector(modules = ShowProfileModule.class)
	abstract ShowProfileFragment contributeShowProfileFragment ();
}
