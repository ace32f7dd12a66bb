/*
 * Wires injection for ShowProfileFragment through a subcomponent that installs ShowProfileModule.
 * The builder is placed in the AndroidInjector factory map under the fragment's class. The
 * dispatching injector uses this entry to create a subcomponent seeded with the fragment and
 * inject it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ShowProfileModule;
import com.melnevia.screens.profile.show.ShowProfileFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ShowProfileFragmentModule.ShowProfileFragmentSubcomponent.class)
public abstract class ShowProfileFragmentModule {

  private ShowProfileFragmentModule() {}

  @Subcomponent(
      modules = ShowProfileModule.class)
  public interface ShowProfileFragmentSubcomponent extends AndroidInjector<ShowProfileFragment> {

    @Subcomponent.Builder public abstract class ShowProfileFragmentSubcomponentBuilder extends AndroidInjector.Builder<ShowProfileFragment> {}
  }

    /**
     * ShowProfileFragmentProvider uses the same key; installing both in one component is a
     * duplicate-key error.
     */
    @Binds
    @ClassKey(ShowProfileFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindShowProfileFragmentInjectorFactory(ShowProfileFragmentSubcomponent.ShowProfileFragmentSubcomponentBuilder builder);

}
