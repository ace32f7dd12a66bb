/*
 * Dagger factory that yields a SearchApi by passing a Retrofit from its provider to
 * ApiServiceModule.provideUserService.
 */
package com.melnevia.di;

import com.melnevia.network.api.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApiFactory implements Factory<SearchApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProfileApiFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SearchApi get() {
        // The Retrofit provider is asked on every call, so whether one Retrofit is shared depends
        // on the provider passed in.
        return provideProfileApi(module, retrofitProvider.get());
    }

    public static ProfileApiFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ProfileApiFactory(module, retrofitProvider);
    }

    public static SearchApi provideProfileApi(ApiServiceModule instance, Retrofit retrofit) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so a null is never injected.
        return Preconditions.checkNotNull(instance.provideUserService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
