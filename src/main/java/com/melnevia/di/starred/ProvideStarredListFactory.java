/*
 * Builds a StarredByMePresenter by delegating to
 * StarredListModule.provideStarredListPresenterImpl. Its three inputs are a StarredByMeView, a
 * StarredByMeDataSource and a MatchesStore, each fetched from its own provider when get is called.
 * The constructor and create only keep references. The values must be passed in the module
 * method's parameter order: view, then data source, then store.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeDataSource;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMePresenter;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredListFactory implements Factory<StarredByMePresenter> {
  private final StarredListModule module;

  private final Provider<StarredByMeView> viewProvider;

  /**
   * Despite its name, this provider yields the StarredByMeDataSource, which becomes the second
   * argument of the module method.
   */
  private final Provider<StarredByMeDataSource> presenterProvider;

  private final Provider<MatchesStore> itemsProvider;

  public ProvideStarredListFactory(StarredListModule module,
      Provider<StarredByMeView> viewProvider,
      Provider<StarredByMeDataSource> presenterProvider,
      Provider<MatchesStore> itemsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public StarredByMePresenter get() {
    return provideStarredList(module, viewProvider.get(), presenterProvider.get(), itemsProvider.get());
  }

  public static ProvideStarredListFactory create(StarredListModule module,
      Provider<StarredByMeView> viewProvider,
      Provider<StarredByMeDataSource> presenterProvider,
      Provider<MatchesStore> itemsProvider) {
    return new ProvideStarredListFactory(module, viewProvider, presenterProvider, itemsProvider);
  }

  public static StarredByMePresenter provideStarredList(StarredListModule instance,
      StarredByMeView view, StarredByMeDataSource presenter, MatchesStore items) {
    // The module's result is checked before it is returned. A null from
    // provideStarredListPresenterImpl becomes a NullPointerException carrying the message below,
    // so a null presenter never reaches the caller.
    return Preconditions.checkNotNull(instance.provideStarredListPresenterImpl(view, presenter, items),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
