/*
 * Supplies a ProfileStore to the dependency graph by taking a Gson and an Application from their
 * providers on every get() and passing both to DataModule.provideApi. The factory keeps no
 * instance, so reuse depends only on how the component wraps it.
 */
package com.melnevia.di;

import android.app.Application;
import com.google.gson.Gson;
import com.melnevia.storage.ProfileStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ProfileStore> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactory(DataModule module, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProfileStore get() {
    return provideApiService(module, gsonProvider.get(), applicationProvider.get());
  }

  public static ApiServiceFactory create(DataModule module, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApiServiceFactory(module, gsonProvider, applicationProvider);
  }

  public static ProfileStore provideApiService(DataModule instance, Gson gson,
      Application application) {
    // Static so generated component code can call it without a factory; if provideApi returns
    // null, checkNotNull throws a NullPointerException with this message rather than letting null
    // into the graph.
    return Preconditions.checkNotNull(instance.provideApi(gson, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
