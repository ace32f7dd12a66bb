/*
 * Wires injection for SettingsSeekerFragment. It declares a subcomponent with SettingsSeekerModule
 * and binds that subcomponent's builder into the AndroidInjector factory map under the fragment's
 * class. The dispatching injector then seeds the fragment into a fresh subcomponent and injects
 * it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.settings.SettingsSeekerModule;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsSeekerFragmentModule.SettingsSeekerFragmentSubcomponent.class)
public abstract class SettingsSeekerFragmentModule {
  private SettingsSeekerFragmentModule() {}

  @Subcomponent(modules = SettingsSeekerModule.class)
  public interface SettingsSeekerFragmentSubcomponent extends AndroidInjector<SettingsSeekerFragment> {
    /**
     * The builder's create step seeds the fragment before build, making the fragment instance
     * available to SettingsSeekerModule's bindings.
     */
    @Subcomponent.Builder public abstract class SettingsSeekerFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<SettingsSeekerFragment> {}
  }

  /**
   * Must not share a component with SettingsFragmentProvider, which generates an entry under the
   * same key.
   */
  @Binds
  @ClassKey(SettingsSeekerFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSettingsSeekerFragmentInjectorFactory(
          SettingsSeekerFragmentSubcomponent.SettingsSeekerFragmentSubcomponentBuilder builder);
}
