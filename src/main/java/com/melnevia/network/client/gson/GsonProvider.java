/*
 * Creates one Gson instance on the first getGson call, with a custom serializer registered for
 * Set. It stores that instance in a static field and returns it on each later call.
 */
package com.melnevia.network.client.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.melnevia.network.client.gson.serializer.SetJsonSerializer;

import java.util.Set;

public class GsonProvider {

    private static Gson gson;

    @NonNull
    public static Gson getGson() {
        if (gson != null) {
            return gson;
        }

        gson = new GsonBuilder()
                .registerTypeAdapter(Set.class, new SetJsonSerializer())
                .create();

        return gson;
    }
}
