/*
 * Dagger factory that yields a FeedbackApi by passing a Retrofit from its provider to
 * ApiServiceModule.provideSearchService.
 */
package com.melnevia.di;

import com.melnevia.network.api.FeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchApiFactory implements Factory<FeedbackApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SearchApiFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FeedbackApi get() {
        // Each call asks the Retrofit provider again, so reuse of one Retrofit depends on that
        // provider, not on this class.
        return provideSearchApi(module, retrofitProvider.get());
    }

    public static SearchApiFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new SearchApiFactory(module, retrofitProvider);
    }

    public static FeedbackApi provideSearchApi(ApiServiceModule instance, Retrofit retrofit) {
        // If provideSearchService returns null, checkNotNull throws a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideSearchService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
