/*
 * Lazily builds one Retrofit-backed InstagramMediaApi and caches it per provider instance. The
 * service targets Instagram's Graph host, uses RxJava2 call adapters so calls return reactive
 * types, and converts JSON with the shared Gson from GsonProvider.
 */
package com.melnevia.social.picker.instagram;

import com.melnevia.network.api.InstagramMediaApi;
import com.melnevia.network.client.gson.GsonProvider;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class InstagramServiceProvider {

    /**
     * Retrofit requires a base URL that ends in a slash for relative endpoint paths to resolve
     * under it.
     */
    private static final String BASE_URL = "https://graph.instagram.com/";

    private InstagramMediaApi service;

    InstagramMediaApi getService() {
        // The first call builds the service, and later calls on the same provider return that same
        // instance.
        if (service != null) {
            return service;
        }
        // The logging interceptor is configured but never attached to the client
        final HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        final Retrofit.Builder builder = new Retrofit.Builder();
        // A plain OkHttpClient with default settings carries the requests.
        final OkHttpClient client = new OkHttpClient();
        service =
                builder.baseUrl(BASE_URL)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                        .client(client)
                        .build()
                        .create(InstagramMediaApi.class);
        return service;
    }
}
