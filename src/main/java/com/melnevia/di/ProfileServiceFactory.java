/*
 * Supplies InstagramAuthApi by reading the Retrofit from retrofitProvider and passing it to
 * ApiServiceModule.provideProfileService, which returns retrofit.create(InstagramAuthApi.class).
 * The factory does not cache anything. Reuse of one instance relies on the component honouring
 * that method's @Singleton scope.
 */
package com.melnevia.di;

import com.melnevia.network.api.InstagramAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProfileServiceFactory implements Factory<InstagramAuthApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstagramAuthApi get() {
    return provideProfileService(module, retrofitProvider.get());
  }

  public static ProfileServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileServiceFactory(module, retrofitProvider);
  }

  public static InstagramAuthApi provideProfileService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from provideProfileService causes checkNotNull to throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideProfileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
