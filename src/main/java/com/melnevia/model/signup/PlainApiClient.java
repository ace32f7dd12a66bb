/*
 * Keeps a lazily built Retrofit singleton that uses only the base client settings, with no
 * response cache; double-checked locking on a volatile field means concurrent first calls build it
 * once.
 */
package com.melnevia.model.signup;

import javax.annotation.Nonnull;

import retrofit2.Retrofit;

public class PlainApiClient extends BaseApiClient {

    private static volatile Retrofit instance;

    private PlainApiClient() {
    }

    @Nonnull
    public static Retrofit getInstance() {
        if (instance == null) {
            synchronized (PlainApiClient.class) {
                if (instance == null) {
                    instance = new PlainApiClient().createRetrofit();
                }
            }
        }

        return instance;
    }
}
