/*
 * Wires injection for StarredMeFragment. It declares a subcomponent with StarredListModule2 and
 * binds that subcomponent's builder into the AndroidInjector factory map under the fragment's
 * class. The dispatching injector finds this entry, seeds the fragment into a new subcomponent and
 * injects it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.starred.StarredListModule2;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StarredMeFragmentModule.StarredMeFragmentSubcomponent.class)
public abstract class StarredMeFragmentModule {

  private StarredMeFragmentModule() {}

  @Subcomponent(modules = StarredListModule2.class)
  public interface StarredMeFragmentSubcomponent extends AndroidInjector<StarredMeFragment> {

    @Subcomponent.Builder public abstract class StarredMeFragmentSubcomponentBuilder extends AndroidInjector.Builder<StarredMeFragment> {}
  }

    /**
     * Shares its class key with the entry StarredFragmentProvider generates, so installing both
     * raises a duplicate map key.
     */
    @Binds
    @ClassKey(StarredMeFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindStarredMeFragmentInjectorFactory(StarredMeFragmentSubcomponent.StarredMeFragmentSubcomponentBuilder builder);

}
