/*
 * Builds the network API interfaces from one shared Retrofit. provideRetrofit returns
 * PlainApiClient.getInstance(), and each other method hands that Retrofit to retrofit.create for
 * one interface type. All seven bindings are @Singleton, so within one component each interface is
 * created once and then reused.
 */
package com.melnevia.di;

import com.melnevia.network.api.ChatApi;
import com.melnevia.network.api.FeedbackApi;
import com.melnevia.network.api.InstagramAuthApi;
import com.melnevia.network.api.ProfileApi;
import com.melnevia.network.api.SearchApi;
import com.melnevia.network.api.StarApi;
import com.melnevia.model.signup.PlainApiClient;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import retrofit2.Retrofit;

@Module
public class ApiServiceModule {

    /**
     * Dagger matches bindings by return type, not by method name, so this method supplies ChatApi
     * whatever it is called, and renaming a method changes no wiring.
     */
    @Provides
    @Singleton
    ChatApi provideChatService(Retrofit retrofit) {
        return retrofit.create(ChatApi.class);
    }

    @Provides
    @Singleton
    InstagramAuthApi provideProfileService(Retrofit retrofit) {
        return retrofit.create(InstagramAuthApi.class);
    }

    @Provides
    @Singleton
    ProfileApi provideFeedService(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    @Provides
    @Singleton
    FeedbackApi provideSearchService (Retrofit retrofit) {
        return retrofit.create(FeedbackApi.class);
    }

    /**
     * Every create call in this module depends on this binding, so changing what it returns
     * changes the client behind all six API interfaces.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit() {
        return PlainApiClient.getInstance();
    }

    @Provides
    @Singleton
    SearchApi provideUserService (Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }

    @Provides
    @Singleton
    StarApi provideSettingsService (Retrofit retrofit) {
        return retrofit.create(StarApi.class);
    }
}
