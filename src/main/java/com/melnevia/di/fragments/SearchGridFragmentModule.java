/*
 * Wires injection for SearchGridFragment through a subcomponent with SearchGridModule. Its builder
 * is bound into the AndroidInjector factory map under the fragment's class, and the dispatching
 * injector uses it to seed and inject each grid fragment.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.SearchGridModule;
import com.melnevia.screens.search.view.grid.SearchGridFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchGridFragmentModule.SearchGridFragmentSubcomponent.class)
public abstract class SearchGridFragmentModule {
  private SearchGridFragmentModule() {}

  @Subcomponent(modules = SearchGridModule.class)
  public interface SearchGridFragmentSubcomponent extends AndroidInjector<SearchGridFragment> {
    @Subcomponent.Builder public abstract class SearchGridFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<SearchGridFragment> {}
  }

  /**
   * SearchFragmentProvider generates a binding under this same class key, so installing both
   * modules together fails as a duplicate map key.
   */
  @Binds
  @ClassKey(SearchGridFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSearchGridFragmentInjectorFactory(
          SearchGridFragmentSubcomponent.SearchGridFragmentSubcomponentBuilder builder);
}
