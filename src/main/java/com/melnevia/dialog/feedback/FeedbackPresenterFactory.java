/*
 * Dagger factory for FeedbackPresenter: each get call fetches the view and the FeedbackApi from
 * their providers and passes them to FeedbackDialogModule.providePresenter.
 */
package com.melnevia.dialog.feedback;

import com.melnevia.network.api.FeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final FeedbackDialogModule module;

  private final Provider<FeedbackView> viewProvider;

  private final Provider<FeedbackApi> repositoryProvider;

  public FeedbackPresenterFactory(
      FeedbackDialogModule module,
      Provider<FeedbackView> viewProvider,
      Provider<FeedbackApi> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Nothing is cached here, so each call builds a new presenter.
    return proxyProvidePresenter(module, viewProvider.get(), repositoryProvider.get());
  }

  public static FeedbackPresenterFactory create(
      FeedbackDialogModule module,
      Provider<FeedbackView> viewProvider,
      Provider<FeedbackApi> repositoryProvider) {
    return new FeedbackPresenterFactory(module, viewProvider, repositoryProvider);
  }

  /**
   * The view arrives as Object and is cast to FeedbackView.
   */
  public static FeedbackPresenter proxyProvidePresenter(
      FeedbackDialogModule instance, Object view, FeedbackApi repository) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.providePresenter((FeedbackView) view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
