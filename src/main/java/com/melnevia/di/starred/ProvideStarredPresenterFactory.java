/*
 * Produces a StarredByMeDataSource by fetching a ChatStore and a StarApi when get is called and
 * passing both to StarredListModule.provideStarredListLoader. It follows the same pattern as
 * ProvideStarredMePresenterFactory but draws on StarredListModule. Its result is the middle
 * argument that ProvideStarredListFactory takes for StarredByMePresenter.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeDataSource;
import com.melnevia.storage.ChatStore;
import com.melnevia.network.api.StarApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredPresenterFactory implements Factory<StarredByMeDataSource> {
  private final StarredListModule module;

  private final Provider<ChatStore> repositoryProvider;

  /**
   * Supplies the StarApi that is passed as the second argument.
   */
  private final Provider<StarApi> settingsProvider;

  public ProvideStarredPresenterFactory(StarredListModule module,
      Provider<ChatStore> repositoryProvider, Provider<StarApi> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StarredByMeDataSource get() {
    return provideStarredPresenter(module, repositoryProvider.get(), settingsProvider.get());
  }

  public static ProvideStarredPresenterFactory create(StarredListModule module,
      Provider<ChatStore> repositoryProvider, Provider<StarApi> settingsProvider) {
    return new ProvideStarredPresenterFactory(module, repositoryProvider, settingsProvider);
  }

  public static StarredByMeDataSource provideStarredPresenter(StarredListModule instance,
      ChatStore repository, StarApi settings) {
    // A null from provideStarredListLoader becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideStarredListLoader(repository, settings), "Cannot return null from a "
            + "non-@Nullable @Provides method");
  }
}
