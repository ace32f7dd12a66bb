/*
 * Presents a StarredMeFragment as a SearchResultViewContract. It fetches the fragment on each get
 * call and passes it to StarredListModule2.provideStarredMeHost, which returns the fragment
 * itself. Because the result is null-checked, a null fragment from the provider ends in a
 * NullPointerException here.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredMeHostFactory implements Factory<SearchResultViewContract> {
  private final StarredListModule2 module;

  private final Provider<StarredMeFragment> fragmentProvider;

  public ProvideStarredMeHostFactory(StarredListModule2 module,
      Provider<StarredMeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultViewContract get() {
    // The module returns its argument unchanged. This value is therefore the same object as the
    // StarredMeView from ProvideStarredMeViewFactory whenever both factories share a provider that
    // returns one fragment.
    return provideStarredMeHost(module, fragmentProvider.get());
  }

  public static ProvideStarredMeHostFactory create(StarredListModule2 module,
      Provider<StarredMeFragment> fragmentProvider) {
    return new ProvideStarredMeHostFactory(module, fragmentProvider);
  }

  public static SearchResultViewContract provideStarredMeHost(StarredListModule2 instance,
      StarredMeFragment fragment) {
    return Preconditions.checkNotNull(instance.provideStarredMeHost(fragment), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }
}
