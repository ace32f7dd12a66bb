/*
 * Produces a StarredMeDataSource by fetching a ChatStore and a StarApi on each get call and
 * passing them to StarredListModule2.provideStarredMePresenter. That method constructs a new
 * StarredMeDataSource from them. StarredMeDataSource is the middle dependency that
 * ProvideStarredMeControllerFactory takes for StarredMePresenter.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.StarApi;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeDataSource;
import com.melnevia.storage.ChatStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredMePresenterFactory implements Factory<StarredMeDataSource> {
  private final StarredListModule2 module;

  private final Provider<ChatStore> repositoryProvider;

  /**
   * Supplies the StarApi that is passed as the module's second argument.
   */
  private final Provider<StarApi> settingsProvider;

  public ProvideStarredMePresenterFactory(StarredListModule2 module,
      Provider<ChatStore> repositoryProvider, Provider<StarApi> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StarredMeDataSource get() {
    return provideStarredMePresenter(module, repositoryProvider.get(), settingsProvider.get());
  }

  public static ProvideStarredMePresenterFactory create(StarredListModule2 module,
      Provider<ChatStore> repositoryProvider, Provider<StarApi> settingsProvider) {
    return new ProvideStarredMePresenterFactory(module, repositoryProvider, settingsProvider);
  }

  public static StarredMeDataSource provideStarredMePresenter(StarredListModule2 instance,
      ChatStore repository, StarApi settings) {
    // A null from the module is reported as a NullPointerException with the message below instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideStarredMePresenter(repository, settings), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }
}
