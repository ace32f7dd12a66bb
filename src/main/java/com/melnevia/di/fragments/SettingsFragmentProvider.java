/*
 * Generates injector subcomponents for the two settings fragments, giving each its own module.
 * Seeker gets SettingsSeekerModule and speaker gets SettingsSpeakerModule, and each is keyed by
 * its fragment class.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.settings.SettingsSeekerModule;
import com.melnevia.di.settings.SettingsSpeakerModule;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment;
import com.melnevia.screens.settings.speaker.SettingsSpeakerFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SettingsFragmentProvider {

	@ContributesAndroidInjector(modules = SettingsSeekerModule.class)
	abstract SettingsSeekerFragment contributeSettingsSeekerFragment ();
 
    @ContributesAndroidInjector(modules = SettingsSpeakerModule.class)
	abstract SettingsSpeakerFragment contributeSettingsSpeakerFragment ();
}
