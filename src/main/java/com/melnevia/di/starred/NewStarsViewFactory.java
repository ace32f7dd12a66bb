/*
 * Supplies NewStarsContract.View by reading a NewStarsFragment from its provider and returning it
 * through StarredNewStarsModule.provideNewStarsView. The fragment itself is handed out, and a null
 * one fails with a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.newstars.NewStarsContract;
import com.melnevia.screens.starred.newstars.NewStarsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewStarsViewFactory
    implements Factory<NewStarsContract.View> {
  private final StarredNewStarsModule module;

  /**
   * The fragment this yields is the view object itself, not a wrapper.
   */
  private final Provider<NewStarsFragment> fragmentProvider;

  public NewStarsViewFactory(
      StarredNewStarsModule module,
      Provider<NewStarsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NewStarsViewFactory create(
      StarredNewStarsModule module,
      Provider<NewStarsFragment> fragmentProvider) {
    return new NewStarsViewFactory(module, fragmentProvider);
  }

  public static NewStarsContract.View proxyProvideNewStarsView(
      StarredNewStarsModule instance,
      NewStarsFragment newStarsFragment) {
    // provideNewStarsView returns its argument as is, so this is where a null fragment is caught.
    return Preconditions.checkNotNull(
        instance.provideNewStarsView(newStarsFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewStarsContract.View get() {
    return proxyProvideNewStarsView(module, fragmentProvider.get());
  }
}
