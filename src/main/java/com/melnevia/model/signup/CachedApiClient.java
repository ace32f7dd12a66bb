/*
 * Keeps a lazily built Retrofit singleton whose OkHttp client adds a 10 MiB disk cache under the
 * app's cache directory. It also adds a network interceptor that rewrites the Cache-Control header
 * of each network response. getInstance uses double-checked locking on a volatile field, so the
 * client is built once, on first use, through BaseApiClient.createRetrofit, which calls the
 * createClientBuilder override here.
 */
package com.melnevia.model.signup;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.util.NetworkUtils;

import javax.annotation.Nonnull;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.File;

import retrofit2.Retrofit;

public class CachedApiClient extends BaseApiClient {

    private static volatile Retrofit instance;

    private CachedApiClient() {
    }

    private Interceptor cacheControlInterceptor() {
        return chain -> {
            // The request goes out unchanged and only the response header is rewritten; as a
            // network interceptor this runs only for replies fetched from the server, not for
            // cache hits.
            Response response = chain.proceed(chain.request());
            // Online, replies are marked storable for 30 days: 60*60*24*30 = 2,592,000 seconds.
            if (NetworkUtils.isNetworkConnected()) {
                int maxAge = 60 * 60 * 24 * 30;
                return response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                // 60*60*24*365 gives 31,536,000 seconds.
                int maxStale = 60 * 60 * 24 * 365; // offline cache available for 365 days
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        };
    }

    @Nonnull
    public static Retrofit getInstance() {
        if (instance == null) {
            synchronized (CachedApiClient.class) {
                if (instance == null) {
                    instance = new CachedApiClient().createRetrofit();
                }
            }
        }

        return instance;
    }

    @Override
    @NonNull
    protected OkHttpClient.Builder createClientBuilder() {
        final OkHttpClient.Builder builder = super.createClientBuilder();

        File httpCacheDirectory = new File(MelneviaApplication.getInstance().getCacheDir(), "responses");
        // 10 MiB response cache
        Cache cache = new Cache(httpCacheDirectory, 10485760);
        builder.cache(cache);
        // Added after the base logging network interceptor, so this interceptor runs inside it.
        builder.addNetworkInterceptor(cacheControlInterceptor());

        return builder;
    }
}
