/*
 * Supplies ChatApi by reading the Retrofit from retrofitProvider and passing it to
 * ApiServiceModule.provideChatService, which calls retrofit.create. That method's @Singleton scope
 * is applied by the component around this factory, so calling get() here directly creates a new
 * proxy each time.
 */
package com.melnevia.di;

import com.melnevia.network.api.ChatApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ChatServiceFactory implements Factory<ChatApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatService(module, retrofitProvider.get());
  }

  public static ChatServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatServiceFactory(module, retrofitProvider);
  }

  public static ChatApi provideChatService(ApiServiceModule instance,
      Retrofit retrofit) {
    // checkNotNull turns a null return into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideChatService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
