/*
 * Dagger members injector that fills FeedbackDialog's presenter field from a provider.
 */
package com.melnevia.dialog.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackDialogMembersInjector implements MembersInjector<FeedbackDialog> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackDialogMembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackDialog> create(
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackDialog instance) {
    // Asks the provider on each call; whether that returns a new presenter depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast, so a wrong type fails here with a
   * ClassCastException.
   */
  public static void injectPresenter(FeedbackDialog instance, Object presenter) {
    instance.presenter = (FeedbackPresenter) presenter;
  }
}
