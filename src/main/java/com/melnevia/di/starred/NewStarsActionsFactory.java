/*
 * Supplies the new stars presenter. Each get() takes a NewStarsContract.View and a
 * NewStarsRepository from their providers and passes them to
 * StarredNewStarsModule.provideNewStarsActions, which builds a new NewStarsPresenter. A null
 * result from the module is refused with a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.screens.starred.newstars.NewStarsContract;
import com.melnevia.screens.starred.newstars.NewStarsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewStarsActionsFactory
    implements Factory<NewStarsContract.Presenter> {
  private final StarredNewStarsModule module;

  private final Provider<NewStarsContract.View> viewProvider;

  /**
   * Yields the NewStarsRepository, which becomes the presenter's second argument.
   */
  private final Provider<NewStarsRepository> presenterProvider;

  public NewStarsActionsFactory(
      StarredNewStarsModule module,
      Provider<NewStarsContract.View> viewProvider,
      Provider<NewStarsRepository> presenterProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static NewStarsActionsFactory create(
      StarredNewStarsModule module,
      Provider<NewStarsContract.View> viewProvider,
      Provider<NewStarsRepository> presenterProvider) {
    return new NewStarsActionsFactory(module, viewProvider, presenterProvider);
  }

  public static NewStarsContract.Presenter proxyProvideNewStarsActions(
      StarredNewStarsModule instance,
      NewStarsContract.View view,
      NewStarsRepository presenter) {
    // Returns the presenter unchanged, or throws with the fixed message when it is null.
    return Preconditions.checkNotNull(
        instance.provideNewStarsActions(view, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewStarsContract.Presenter get() {
    // The view provider is queried before the repository provider.
    return proxyProvideNewStarsActions(
        module, viewProvider.get(), presenterProvider.get());
  }
}
