/*
 * Provides a @Singleton-scoped Gson by returning whatever GsonProvider.getGson() gives.
 */
package com.melnevia.di;

import com.google.gson.Gson;
import com.melnevia.network.client.gson.GsonProvider;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

@Module
public class GsonModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return GsonProvider.getGson();
    }

}
