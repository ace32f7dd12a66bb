/*
 * Sets the fragment's three presenter fields from Dagger providers. injectMembers asks each
 * provider for an instance on every call, so a provider that is not scoped elsewhere hands a new
 * object to each fragment. The static inject methods write one field each and can be called on
 * their own. The fields are written directly, so they must stay visible from this package rather
 * than private.
 */
package com.melnevia.screens.chat.phrends;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.chat.actions.ChatFragmentComponents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three ChatPhrendsFragment presenters: the chat list, the user profile router and the
 * chat actions.
 */
public final class ChatPhrendsFragmentMembersInjector implements MembersInjector<ChatPhrendsFragment> {
  private final Provider<ChatPhrendsContract.Presenter> presenterProvider;

  private final Provider<SearchResultContract.SearchResultPresenterContract> routerProvider;

  private final Provider<ChatFragmentComponents.ChatPresenterComponent> featureHandlerProvider;

  public ChatPhrendsFragmentMembersInjector(
      Provider<ChatPhrendsContract.Presenter> presenterProvider,
      Provider<SearchResultContract.SearchResultPresenterContract> routerProvider,
      Provider<ChatFragmentComponents.ChatPresenterComponent> featureHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.featureHandlerProvider = featureHandlerProvider;
  }

  public static MembersInjector<ChatPhrendsFragment> create(
      Provider<ChatPhrendsContract.Presenter> presenterProvider,
      Provider<SearchResultContract.SearchResultPresenterContract> routerProvider,
      Provider<ChatFragmentComponents.ChatPresenterComponent> featureHandlerProvider) {
    return new ChatPhrendsFragmentMembersInjector(presenterProvider, routerProvider, featureHandlerProvider);
  }

  @Override
  public void injectMembers(ChatPhrendsFragment instance) {
    // Fields are set in a fixed order: presenter, router, feature handler. Each get() happens
    // right before its assignment, so a provider that throws leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFeatureHandler(instance, featureHandlerProvider.get());
  }

  public static void injectPresenter(ChatPhrendsFragment instance,
      ChatPhrendsContract.Presenter presenter) {
    instance.phrendsPresenter = presenter;
  }

  public static void injectRouter(ChatPhrendsFragment instance,
      SearchResultContract.SearchResultPresenterContract router) {
    // The router provider's object lands in the field named userPresenter.
    instance.userPresenter = router;
  }

  public static void injectFeatureHandler(ChatPhrendsFragment instance,
      ChatFragmentComponents.ChatPresenterComponent featureHandler) {
    instance.chatActionsPresenter = featureHandler;
  }
}
