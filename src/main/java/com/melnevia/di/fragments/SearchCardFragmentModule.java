/*
 * Wires injection for SearchCardFragment: a subcomponent with SearchCardModule, whose builder goes
 * into the AndroidInjector factory map keyed by the fragment's class. The dispatching injector
 * looks up that key to build a subcomponent seeded with the fragment and inject it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.SearchCardModule;
import com.melnevia.screens.search.view.card.SearchCardFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchCardFragmentModule.SearchCardFragmentSubcomponent.class)
public abstract class SearchCardFragmentModule {
  private SearchCardFragmentModule() {}

  /**
   * Bindings in SearchCardModule are visible only inside this subcomponent, together with anything
   * the parent component exposes.
   */
  @Subcomponent(modules = SearchCardModule.class)
  public interface SearchCardFragmentSubcomponent extends AndroidInjector<SearchCardFragment> {
    @Subcomponent.Builder public abstract class SearchCardFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<SearchCardFragment> {}
  }

  @Binds
  @ClassKey(SearchCardFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSearchCardFragmentInjectorFactory(
          SearchCardFragmentSubcomponent.SearchCardFragmentSubcomponentBuilder builder);
}
