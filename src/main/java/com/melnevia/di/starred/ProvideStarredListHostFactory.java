/*
 * Exposes a StarredByMeFragment as a SearchResultViewContract by fetching the fragment on each get
 * call and handing it to StarredListModule.provideItemsView. The result is null-checked before it
 * is returned, so a null from the module surfaces here as a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredListHostFactory implements Factory<SearchResultViewContract> {
  private final StarredListModule module;

  private final Provider<StarredByMeFragment> fragmentProvider;

  public ProvideStarredListHostFactory(StarredListModule module,
      Provider<StarredByMeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultViewContract get() {
    // The fragment is requested anew on every call. Whether it is the same instance each time
    // depends on the provider given to create.
    return provideStarredListHost(module, fragmentProvider.get());
  }

  public static ProvideStarredListHostFactory create(StarredListModule module,
      Provider<StarredByMeFragment> fragmentProvider) {
    return new ProvideStarredListHostFactory(module, fragmentProvider);
  }

  public static SearchResultViewContract provideStarredListHost(StarredListModule instance,
      StarredByMeFragment fragment) {
    return Preconditions.checkNotNull(instance.provideItemsView(fragment), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }
}
