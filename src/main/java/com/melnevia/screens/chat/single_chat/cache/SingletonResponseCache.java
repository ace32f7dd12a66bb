/*
 * Keeps one shared instance that maps each URL string to the Single first handed out for it, so
 * repeated get calls with the same URL return the same Single object. getInstance creates the
 * instance on first use. get checks the map and, on a miss, takes a new Single from
 * apiClient.f(url).l(). apiClient is built once per instance from a new OkHttpClient and
 * Schedulers.io().
 */
package com.melnevia.screens.chat.single_chat.cache;

import androidx.annotation.NonNull;

import d.i.a.c.c_2;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

public class SingletonResponseCache implements ResponseCache {
    private static ResponseCache instance;

    private final d.i.a.b_2 apiClient
            = new d.i.a.b_2.h_2()
            .b(new OkHttpClient())
            .c(Schedulers.io())
            .a();

    private final Map<String, Single<c_2>> cache
            = new HashMap<>();

    private SingletonResponseCache() {
    }

    @NonNull
    public static ResponseCache getInstance() {
        if (instance == null) {
            synchronized (ResponseCache.class) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each creating an instance.
                if (instance == null) instance = new SingletonResponseCache();
            }
        }
        return instance;
    }

    @Override
    public Single<c_2> get(final String url) {
        Single<c_2> response;

        // The request made for a URL is kept and handed out again on later calls.
        if (cache.containsKey(url)) {
            response = cache.get(url);
        } else {
            response = apiClient
                    .f(url)
                    .l();
        }

        // On a hit this writes back the Single just read, so the entry stays the same.
        cache.put(url, response);

        return response;
    }
}
