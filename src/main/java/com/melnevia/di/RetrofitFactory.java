/*
 * Dagger factory that calls ApiServiceModule.provideRetrofit on every get and keeps no instance of
 * its own.
 */
package com.melnevia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final ApiServiceModule module;

    public RetrofitFactory(ApiServiceModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module);
    }

    public static RetrofitFactory create(ApiServiceModule module) {
        return new RetrofitFactory(module);
    }

    public static Retrofit provideRetrofit(ApiServiceModule instance) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message instead of passing the null on.
        return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
