/*
 * Dagger factory that yields a StarApi by passing a Retrofit from its provider to
 * ApiServiceModule.provideSettingsService.
 */
package com.melnevia.di;

import com.melnevia.network.api.StarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<StarApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public UserApiFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public StarApi get() {
        // The Retrofit provider is consulted on each call, so sharing one Retrofit depends on that
        // provider.
        return provideUserApi(module, retrofitProvider.get());
    }

    public static UserApiFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new UserApiFactory(module, retrofitProvider);
    }

    public static StarApi provideUserApi(ApiServiceModule instance, Retrofit retrofit) {
        // A null from provideSettingsService makes checkNotNull throw a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideSettingsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
