/*
 * Supplies ProfileApi by fetching the Retrofit from retrofitProvider and passing it to
 * ApiServiceModule.provideFeedService, which returns retrofit.create(ProfileApi.class). Any
 * single-instance behaviour comes from the component applying the module's @Singleton scope; this
 * factory itself calls create on every get().
 */
package com.melnevia.di;

import com.melnevia.network.api.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FeedServiceFactory implements Factory<ProfileApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FeedServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideFeedService(module, retrofitProvider.get());
  }

  public static FeedServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FeedServiceFactory(module, retrofitProvider);
  }

  public static ProfileApi provideFeedService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFeedService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
