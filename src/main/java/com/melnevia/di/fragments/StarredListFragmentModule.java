/*
 * Wires injection for StarredByMeFragment through a subcomponent with StarredListModule. Its
 * builder is bound into the AndroidInjector factory map under StarredByMeFragment's class, which
 * the dispatching injector looks up to seed and inject each instance.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.starred.StarredListModule;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StarredListFragmentModule.StarredListFragmentSubcomponent.class)
public abstract class StarredListFragmentModule {

  private StarredListFragmentModule() {}

  @Subcomponent(modules = StarredListModule.class)
  public interface StarredListFragmentSubcomponent extends AndroidInjector<StarredByMeFragment> {

    @Subcomponent.Builder public abstract class StarredListFragmentSubcomponentBuilder extends AndroidInjector.Builder<StarredByMeFragment> {}
  }

    /**
     * The key is StarredByMeFragment's class, and StarredFragmentProvider generates the same key,
     * so only one of the two may be installed.
     */
    @Binds
    @ClassKey(StarredByMeFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindStarredListFragmentInjectorFactory(StarredListFragmentSubcomponent.StarredListFragmentSubcomponentBuilder builder);

}
