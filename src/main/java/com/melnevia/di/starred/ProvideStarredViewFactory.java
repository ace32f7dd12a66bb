/*
 * Supplies the StarredByMeView by fetching a StarredByMeFragment on each get call and passing it
 * to StarredListModule.provideStarredListView. The non-null check means a null view stops at this
 * factory as a NullPointerException. The view produced is the first dependency that
 * ProvideStarredListFactory takes.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragment;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredViewFactory implements Factory<StarredByMeView> {
  private final StarredListModule module;

  /**
   * Despite its name, this provider yields the StarredByMeFragment itself, fetched anew on every
   * get call.
   */
  private final Provider<StarredByMeFragment> hostProvider;

  public ProvideStarredViewFactory(StarredListModule module,
      Provider<StarredByMeFragment> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public StarredByMeView get() {
    return provideStarredView(module, hostProvider.get());
  }

  public static ProvideStarredViewFactory create(StarredListModule module,
      Provider<StarredByMeFragment> hostProvider) {
    return new ProvideStarredViewFactory(module, hostProvider);
  }

  public static StarredByMeView provideStarredView(StarredListModule instance,
      StarredByMeFragment host) {
    return Preconditions.checkNotNull(instance.provideStarredListView(host), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }
}
