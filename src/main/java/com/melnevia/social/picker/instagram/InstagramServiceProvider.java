package com.melnevia.social.picker.instagram;

import com.melnevia.network.api.InstagramMediaApi;
import com.melnevia.network.client.gson.GsonProvider;

import okhttp3.logging.HttpLoggingInterceptor;
import j.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class InstagramServiceProvider {

    /**
     * Retrofit needs a base URL that ends with "/" so that relative endpoint paths resolve under
     * it.
     */
    private static final String BASE_URL = "https://graph.instagram.com/";

    private InstagramMediaApi service;

    /**
     * Built on the first call and cached; every later call returns the same instance.
     */
    InstagramMediaApi getService() {
        if (service != null) {
            return service;
        }
        // The logging interceptor is configured but never attached to the client
        final HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor();

        loggingInterceptor.d(HttpLoggingInterceptor.a_3.BODY);

        final Retrofit.Builder builder = new Retrofit.Builder();
        final z client = new z();
        service =
                builder.baseUrl(BASE_URL)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.d())
                        .addConverterFactory(GsonConverterFactory.g(GsonProvider.getGson()))
                        .h(client)
                        .e()
                        .create(InstagramMediaApi.class);
        return service;
    }
}
