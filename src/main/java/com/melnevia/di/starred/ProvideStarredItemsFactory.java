/*
 * Supplies a MatchesStore by pulling a ChatStore and a StarApi from their providers and passing
 * both to StarredListModule2.provideStarredItems. The constructor and create only store the module
 * and providers, so no dependency is resolved until get is called. If the module returns null, the
 * call fails with a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.StarApi;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.storage.ChatStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredItemsFactory implements Factory<MatchesStore> {
  private final StarredListModule2 module;

  private final Provider<ChatStore> repositoryProvider;

  private final Provider<StarApi> settingsProvider;

  public ProvideStarredItemsFactory(StarredListModule2 module,
      Provider<ChatStore> repositoryProvider, Provider<StarApi> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MatchesStore get() {
    // Both providers are asked again on every call, and this class keeps no instance. With
    // StarredListModule2 as shown, each call therefore yields a new CachedMatchesStore.
    return provideStarredItems(module, repositoryProvider.get(), settingsProvider.get());
  }

  public static ProvideStarredItemsFactory create(StarredListModule2 module,
      Provider<ChatStore> repositoryProvider, Provider<StarApi> settingsProvider) {
    return new ProvideStarredItemsFactory(module, repositoryProvider, settingsProvider);
  }

  public static MatchesStore provideStarredItems(StarredListModule2 instance,
      ChatStore repository, StarApi settings) {
    return Preconditions.checkNotNull(instance.provideStarredItems(repository, settings), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }
}
