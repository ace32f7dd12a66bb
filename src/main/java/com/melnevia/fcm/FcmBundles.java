/*
 * Converts FCM data between String maps, Android Bundles and FcmMessage. fromBundle flattens the
 * Bundle into a map, logs each pair and hands the map to fromMap. fromMap turns the map into a
 * JSON object string and binds it to FcmMessage with the shared Gson instance.
 */
package com.melnevia.fcm;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.common.collect.FluentIterable;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.fcm.message.FcmMessage;

import java.util.Map;

import timber.log.Timber;

import org.json.JSONObject;

public class FcmBundles {

    public static Bundle toBundle(@NonNull Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    private static Map<String, String> toMap(@NonNull Bundle extras) {
        // String.valueOf turns a null value into the text "null" and any non-String extra into its
        // toString form before it reaches JSON.
        return FluentIterable.from(extras.keySet()).toMap(k -> String.valueOf(extras.get(k)));
    }

    public static FcmMessage fromBundle(@NonNull Bundle extras) {
        final Map<String, String> data = toMap(extras);
        for (Map.Entry<String, String> e : data.entrySet()) {
            Timber.v("Incoming FCM = [%1$s, %2$s]", e.getKey(), e.getValue());
        }
        return fromMap(data);
    }

    public static FcmMessage fromMap(@NonNull Map<String, String> data) {
        // Every value arrives as a JSON string, so the numeric and boolean fields of FcmMessage
        // are filled from quoted text.
        return GsonProvider.getGson().fromJson(new JSONObject(data).toString(), FcmMessage.class);
    }
}
