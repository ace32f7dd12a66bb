/*
 * Wires injection for SettingsSpeakerFragment. It declares a subcomponent with
 * SettingsSpeakerModule and binds that subcomponent's builder into the AndroidInjector factory map
 * keyed by the fragment's class. When a fragment is injected, the dispatching injector finds this
 * entry, seeds the fragment and runs the subcomponent.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.settings.SettingsSpeakerModule;
import com.melnevia.screens.settings.speaker.SettingsSpeakerFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsSpeakerFragmentModule.SettingsSpeakerFragmentSubcomponent.class)
public abstract class SettingsSpeakerFragmentModule {
  private SettingsSpeakerFragmentModule() {}

  @Subcomponent(modules = SettingsSpeakerModule.class)
  public interface SettingsSpeakerFragmentSubcomponent extends AndroidInjector<SettingsSpeakerFragment> {
    /**
     * Seeding the fragment before build lets SettingsSpeakerModule depend on the fragment
     * instance.
     */
    @Subcomponent.Builder public abstract class SettingsSpeakerFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<SettingsSpeakerFragment> {}
  }

  /**
   * SettingsFragmentProvider generates a binding under this key too, so only one of the two
   * modules may be installed.
   */
  @Binds
  @ClassKey(SettingsSpeakerFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSettingsSpeakerFragmentInjectorFactory(
          SettingsSpeakerFragmentSubcomponent.SettingsSpeakerFragmentSubcomponentBuilder builder);
}
