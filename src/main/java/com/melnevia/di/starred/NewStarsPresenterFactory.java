/*
 * Supplies the new stars repository. get() reads a ChatStore and a StarApi from their providers
 * and passes them to StarredNewStarsModule.provideNewStarsPresenter, which builds a
 * NewStarsRepositoryImpl. A null result is refused with a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.StarApi;
import com.melnevia.screens.starred.newstars.NewStarsRepository;
import com.melnevia.storage.ChatStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewStarsPresenterFactory
    implements Factory<NewStarsRepository> {
  private final StarredNewStarsModule module;

  /**
   * Supplies the ChatStore that the module treats as cachedSource.
   */
  private final Provider<ChatStore> localSourceProvider;

  /**
   * Supplies the StarApi that the module treats as remoteSource.
   */
  private final Provider<StarApi> apiProvider;

  public NewStarsPresenterFactory(
      StarredNewStarsModule module,
      Provider<ChatStore> localSourceProvider,
      Provider<StarApi> apiProvider) {
    this.module = module;
    this.localSourceProvider = localSourceProvider;
    this.apiProvider = apiProvider;
  }

  public static NewStarsPresenterFactory create(
      StarredNewStarsModule module,
      Provider<ChatStore> localSourceProvider,
      Provider<StarApi> apiProvider) {
    return new NewStarsPresenterFactory(module, localSourceProvider, apiProvider);
  }

  public static NewStarsRepository proxyProvideNewStarsPresenter(
      StarredNewStarsModule instance,
      ChatStore cachedSource,
      StarApi remoteSource) {
    // checkNotNull passes the repository through or throws with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideNewStarsPresenter(cachedSource, remoteSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewStarsRepository get() {
    // Nothing is cached, so each call builds a new repository from fresh provider reads.
    return proxyProvideNewStarsPresenter(
        module, localSourceProvider.get(), apiProvider.get());
  }
}
