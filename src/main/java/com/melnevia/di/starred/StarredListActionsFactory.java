/*
 * Supplies the MatchesStore for the starred list graph. get() reads a ChatStore and a StarApi and
 * passes them to StarredListModule.provideStarredListActions, which builds a CachedMatchesStore. A
 * null result ends in a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.StarApi;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.storage.ChatStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StarredListActionsFactory
    implements Factory<MatchesStore> {
  private final StarredListModule module;

  /**
   * Yields the ChatStore, which is passed first to the store.
   */
  private final Provider<ChatStore> viewProvider;

  /**
   * Yields the StarApi, which is passed second.
   */
  private final Provider<StarApi> presenterProvider;

  public StarredListActionsFactory(
      StarredListModule module,
      Provider<ChatStore> viewProvider,
      Provider<StarApi> presenterProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static StarredListActionsFactory create(
      StarredListModule module,
      Provider<ChatStore> viewProvider,
      Provider<StarApi> presenterProvider) {
    return new StarredListActionsFactory(module, viewProvider, presenterProvider);
  }

  public static MatchesStore proxyProvideStarredListActions(
      StarredListModule instance,
      ChatStore chatStore,
      StarApi starApi) {
    // Returns the store unchanged, or throws with the fixed message when the module gives null.
    return Preconditions.checkNotNull(
        instance.provideStarredListActions(chatStore, starApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MatchesStore get() {
    // The ChatStore is read before the StarApi on every call.
    return proxyProvideStarredListActions(
        module, viewProvider.get(), presenterProvider.get());
  }
}
