/*
 * Checks how the shared Gson writes a search request's set of approach styles: as an array of
 * string wire values when the set has items, and not at all when it is empty.
 */
package com.melnevia.network.client.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.melnevia.network.api_model.search.ApproachStyle;
import com.melnevia.network.api_model.search.lookup.SearchParametersRequest;

import java.util.Collections;
import java.util.EnumSet;

import org.junit.Test;

public class GsonProviderTest {

    /**
     * Serializes with the app's configured Gson, not a plain one, so its adapters apply.
     */
    private static JsonObject toJson(SearchParametersRequest request) {
        return GsonProvider.getGson().toJsonTree(request).getAsJsonObject();
    }

    @Test
    public void setIsWrittenAsArrayOfWireValues() {
        SearchParametersRequest request = new SearchParametersRequest(18, 40,
                EnumSet.of(ApproachStyle.SLOW_AND_STEADY, ApproachStyle.DIVE_RIGHT_IN), 1, 5, 1, 5, 1, 20);

        // Two styles become the array ["0","2"], strings rather than numbers and not enum names.
        assertEquals("[\"0\",\"2\"]", toJson(request).get("relationship_speed").toString());
    }

    @Test
    public void emptySetIsLeftOut() {
        SearchParametersRequest request = new SearchParametersRequest(18, 40,
                Collections.emptySet(), 1, 5, 1, 5, 1, 20);

        // An empty set drops the key entirely instead of writing an empty array.
        assertFalse(toJson(request).has("relationship_speed"));
    }
}
