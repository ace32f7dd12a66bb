/*
 * Wires injection for NewStarsFragment through a subcomponent that installs StarredNewStarsModule.
 * The subcomponent's builder is placed into the AndroidInjector factory map under
 * NewStarsFragment's class, so the dispatching injector can find it, seed the fragment and inject
 * it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.starred.StarredNewStarsModule;
import com.melnevia.screens.starred.newstars.NewStarsFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NewStarsFragmentModule.NewStarsFragmentSubcomponent.class)
public abstract class NewStarsFragmentModule {

  /**
   * Holds only abstract declarations, so no instance is ever created.
   */
  private NewStarsFragmentModule() {}

  @Subcomponent(
      modules = StarredNewStarsModule.class)
  public interface NewStarsFragmentSubcomponent extends AndroidInjector<NewStarsFragment> {

    @Subcomponent.Builder public abstract class NewStarsFragmentSubcomponentBuilder extends AndroidInjector.Builder<NewStarsFragment> {}
  }

    /**
     * StarredFragmentProvider's generated binding uses this same key, so the two modules cannot
     * share a component.
     */
    @Binds
    @ClassKey(NewStarsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindNewStarsFragmentInjectorFactory(NewStarsFragmentSubcomponent.NewStarsFragmentSubcomponentBuilder builder);

}
