package com.melnevia.network.interceptor;

import java.io.IOException;

import javax.annotation.Nonnull;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance per process, so a base URL set once applies to every request passing through it.
 * Until setBaseUrl is called, requests go out unchanged.
 */
public final class BaseUrlInterceptor implements Interceptor {

    private HttpUrl baseUrl;
    private static BaseUrlInterceptor instance;

    private BaseUrlInterceptor() {
    }

    @Nonnull
    public static BaseUrlInterceptor getInstance() {
        if (instance == null) {
            synchronized (BaseUrlInterceptor.class) {
                if (instance == null) {
                    instance = new BaseUrlInterceptor();
                }
            }
        }
        return instance;
    }

    public void setBaseUrl(String url) {
        baseUrl = HttpUrl.parse(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (baseUrl == null) {
            return chain.proceed(request);
        }

        // Replace host and port of the request with those of the configured base URL
        HttpUrl newUrl = request.url().newBuilder()
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();

        request = request.newBuilder()
                .url(newUrl)
                .build();

        return chain.proceed(request);
    }
}
