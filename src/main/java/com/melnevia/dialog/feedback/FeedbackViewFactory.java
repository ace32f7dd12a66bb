/*
 * Dagger factory that yields the FeedbackView by passing the FeedbackDialog from its provider
 * through FeedbackDialogModule.provideView, which returns that same dialog.
 */
package com.melnevia.dialog.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackViewFactory implements Factory<FeedbackView> {
  private final FeedbackDialogModule module;

  private final Provider<FeedbackDialog> dialogProvider;

  public FeedbackViewFactory(FeedbackDialogModule module,
      Provider<FeedbackDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public FeedbackView get() {
    return proxyProvideView(module, dialogProvider.get());
  }

  public static FeedbackViewFactory create(FeedbackDialogModule module,
      Provider<FeedbackDialog> dialogProvider) {
    return new FeedbackViewFactory(module, dialogProvider);
  }

  /**
   * The module hands the dialog back unchanged, so this returns whatever the dialog provider gave.
   */
  public static FeedbackView proxyProvideView(FeedbackDialogModule instance,
      FeedbackDialog dialog) {
    // Throws a NullPointerException with this message if provideView returns null, which here
    // happens only when the provider supplied null.
    return Preconditions.checkNotNull(
        instance.provideView(dialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
