/*
 * Produces a StarredMePresenter by passing a StarredMeView, a StarredMeDataSource and a
 * MatchesStore to StarredListModule2.provideStarredMeController. Each of the three comes from its
 * own provider. Nothing is resolved when the factory is created: each get call pulls all three
 * dependencies and returns what the module builds. In StarredListModule2 that is a new
 * StarredMePresenter per call.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeDataSource;
import com.melnevia.screens.starred.starred_list.starredme.StarredMePresenter;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredMeControllerFactory implements Factory<StarredMePresenter> {
  private final StarredListModule2 module;

  private final Provider<StarredMeView> viewProvider;

  /**
   * Supplies the StarredMeDataSource, not a presenter, and fills the middle argument of the module
   * call.
   */
  private final Provider<StarredMeDataSource> presenterProvider;

  private final Provider<MatchesStore> itemsProvider;

  public ProvideStarredMeControllerFactory(StarredListModule2 module,
      Provider<StarredMeView> viewProvider,
      Provider<StarredMeDataSource> presenterProvider,
      Provider<MatchesStore> itemsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public StarredMePresenter get() {
    // Arguments are evaluated left to right, view first. If one provider throws, the providers
    // after it are never asked.
    return provideStarredMeController(module, viewProvider.get(), presenterProvider.get(), itemsProvider.get());
  }

  public static ProvideStarredMeControllerFactory create(StarredListModule2 module,
      Provider<StarredMeView> viewProvider,
      Provider<StarredMeDataSource> presenterProvider,
      Provider<MatchesStore> itemsProvider) {
    return new ProvideStarredMeControllerFactory(module, viewProvider, presenterProvider, itemsProvider);
  }

  public static StarredMePresenter provideStarredMeController(StarredListModule2 instance,
      StarredMeView view, StarredMeDataSource presenter, MatchesStore items) {
    return Preconditions.checkNotNull(instance.provideStarredMeController(view, presenter, items), "Cannot return null "
        + "from a non-@Nullable @Provides method");
  }
}
