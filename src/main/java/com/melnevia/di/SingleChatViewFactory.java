/*
 * Supplies SearchResultViewContract from SingleChatModule.bindView by handing back the
 * SingleChatFragment obtained from the provider.
 */
package com.melnevia.di;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.chat.single_chat.SingleChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SingleChatViewFactory implements Factory<SearchResultContract.SearchResultViewContract> {
  private final SingleChatModule module;

  /**
   * Source of the fragment; the factory never stores the fragment itself.
   */
  private final Provider<SingleChatFragment> fragmentProvider;

  public SingleChatViewFactory(SingleChatModule module, Provider<SingleChatFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultContract.SearchResultViewContract get() {
    // The fragment is fetched on every call rather than kept from the first one.
    return provideView(module, fragmentProvider.get());
  }

  public static SingleChatViewFactory create(SingleChatModule module, Provider<SingleChatFragment> fragmentProvider) {
    return new SingleChatViewFactory(module, fragmentProvider);
  }

  public static SearchResultContract.SearchResultViewContract provideView(SingleChatModule module, SingleChatFragment fragment) {
    // The check can only fail when the provider returned null, because bindView returns its
    // argument unchanged.
    return Preconditions.checkNotNull(module.bindView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
