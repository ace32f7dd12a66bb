package com.melnevia.network.interceptor;

import h.a.g_2;

import j.C;
import j.E;
import j.v;
import j.w;

import java.io.IOException;

/**
 * One instance per process, so a base URL set once applies to every request passing through it.
 * Until setBaseUrl is called, requests go out unchanged.
 */
public final class BaseUrlInterceptor implements w {

    private v baseUrl;
    private static BaseUrlInterceptor instance;

    private BaseUrlInterceptor() {
    }

    @g_2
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
        baseUrl = v.u(url);
    }

    @Override
    public E intercept(w.a_2 chain) throws IOException {
        C request = chain.request();

        if (baseUrl == null) {
            return chain.a(request);
        }

        // Replace host and port of the request with those of the configured base URL
        v newUrl = request.k().s()
                .H(baseUrl.P())
                .q(baseUrl.p())
                .h();

        request = request.h()
                .s(newUrl)
                .b();

        return chain.a(request);
    }
}
