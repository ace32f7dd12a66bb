/*
 * Supplies the search result view for the new stars graph. It reads a NewStarsFragment from its
 * provider and returns it as a SearchResultViewContract through
 * StarredNewStarsModule.provideItemsView, rejecting a null fragment.
 */
package com.melnevia.di.starred;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.starred.newstars.NewStarsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemsViewFactory
    implements Factory<SearchResultContract.SearchResultViewContract> {
  private final StarredNewStarsModule module;

  /**
   * The module also binds NewStarsContract.View to this fragment type, so one fragment can serve
   * as both views.
   */
  private final Provider<NewStarsFragment> fragmentProvider;

  public ItemsViewFactory(
      StarredNewStarsModule module,
      Provider<NewStarsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ItemsViewFactory create(
      StarredNewStarsModule module,
      Provider<NewStarsFragment> fragmentProvider) {
    return new ItemsViewFactory(module, fragmentProvider);
  }

  public static SearchResultContract.SearchResultViewContract proxyProvideItemsView(
      StarredNewStarsModule instance,
      NewStarsFragment itemsView) {
    // The module returns its argument unchanged, so this check is what catches a null fragment.
    return Preconditions.checkNotNull(
        instance.provideItemsView(itemsView),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultContract.SearchResultViewContract get() {
    return proxyProvideItemsView(module, fragmentProvider.get());
  }
}
