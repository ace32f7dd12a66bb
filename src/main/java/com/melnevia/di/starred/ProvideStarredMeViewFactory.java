/*
 * Supplies the StarredMeView by fetching a StarredMeFragment on each get call and passing it to
 * StarredListModule2.provideStarredMeFragmentHost, which returns the fragment unchanged. The
 * static method checks the result for null, so a provider that yields null fails here with a
 * NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredMeViewFactory implements Factory<StarredMeView> {
  private final StarredListModule2 module;

  private final Provider<StarredMeFragment> fragmentProvider;

  public ProvideStarredMeViewFactory(StarredListModule2 module,
      Provider<StarredMeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StarredMeView get() {
    // The view returned here is the StarredMeView that ProvideStarredMeControllerFactory takes as
    // its first dependency.
    return provideStarredMeFragmentHost(module, fragmentProvider.get());
  }

  public static ProvideStarredMeViewFactory create(StarredListModule2 module,
      Provider<StarredMeFragment> fragmentProvider) {
    return new ProvideStarredMeViewFactory(module, fragmentProvider);
  }

  public static StarredMeView provideStarredMeFragmentHost(StarredListModule2 instance,
      StarredMeFragment fragment) {
    return Preconditions.checkNotNull(instance.provideStarredMeFragmentHost(fragment), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }
}
