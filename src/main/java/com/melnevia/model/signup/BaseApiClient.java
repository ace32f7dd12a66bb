/*
 * Builds Retrofit instances that share one Gson converter and one RxJava2 call adapter, both made
 * once per client object in the constructor. createRetrofit takes the configured server URL and
 * passes it to newBuilder, which pairs it with a new OkHttp client from createClientBuilder.
 * Subclasses override createClientBuilder to add their own settings on top of the base
 * interceptors. If Retrofit rejects the configured URL with IllegalArgumentException, a toast is
 * shown and the production URL is used instead.
 */
package com.melnevia.model.signup;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.network.client.tls.Tls12Enabler;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.network.interceptor.CookieInterceptor;
import com.melnevia.network.interceptor.LoggingInterceptor;
import com.melnevia.util.ServerUrls;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

abstract class BaseApiClient {

    private final GsonConverterFactory converterFactory;
    private final RxJava2CallAdapterFactory callAdapterFactory;

    BaseApiClient() {
        converterFactory = GsonConverterFactory.create(GsonProvider.getGson());
        callAdapterFactory = RxJava2CallAdapterFactory.create();
    }

    @NonNull
    private Retrofit.Builder newBuilder(String url) {
        // baseUrl is set before the client is built, so a malformed URL throws here before any
        // OkHttpClient is created; each successful call builds its own OkHttpClient.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(createClientBuilder().build())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(converterFactory);
    }

    Retrofit createRetrofit() {
        Retrofit.Builder builder;
        try {
            builder = newBuilder(ServerUrls.getServerUrl());
        } catch (IllegalArgumentException e) {
            // a malformed configured server URL falls back to the default one
            Toast.makeText(MelneviaApplication.getInstance(), "You setup wrong domain format. Now used default.", Toast.LENGTH_LONG)
                    .show();
            builder = newBuilder(ServerUrls.getProdUrl());
        }
        return builder.build();
    }

    @NonNull
    protected OkHttpClient.Builder createClientBuilder() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run once per call, while the logging interceptor below is a
        // network interceptor and sees each request as it goes on the wire.
        builder.addInterceptor(new CookieInterceptor());
        builder.addInterceptor(BaseUrlInterceptor.getInstance());

        builder.addNetworkInterceptor(new LoggingInterceptor());

        // With retries and redirects off, a dropped connection fails the call and a 3xx reply
        // reaches the caller as is.
        builder.retryOnConnectionFailure(false);
        builder.followRedirects(false);

        return Tls12Enabler.enableTls12(builder);
    }
}
