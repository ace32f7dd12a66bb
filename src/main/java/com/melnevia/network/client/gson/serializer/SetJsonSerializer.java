/*
 * Turns a Set into a JSON array by passing each element to the Gson context, and returns null for
 * a null or empty set.
 */
package com.melnevia.network.client.gson.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Set;

public class SetJsonSerializer implements JsonSerializer<Set<?>> {

    @Override
    public JsonElement serialize(Set<?> src, Type typeOfSrc, JsonSerializationContext context) {
        // empty sets are left out of the JSON
        if (src == null || src.isEmpty()) {
            return null;
        }

        JsonArray array = new JsonArray();

        for (Object child : src) {
            // Each element goes through the context, so its runtime type's adapter applies; a set
            // {1, 2} becomes [1,2] in the set's iteration order.
            JsonElement element = context.serialize(child);
            array.add(element);
        }

        return array;
    }
}
