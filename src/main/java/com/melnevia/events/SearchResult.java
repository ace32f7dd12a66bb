/*
 * Search outcome events: an empty result, a no-result case, or a result wrapping one UserPreview.
 */
package com.melnevia.events;

import com.melnevia.event.Event;
import com.melnevia.network.api_model.search.response.UserPreview;

public interface SearchResult extends Event {

    class EmptySearchResult implements SearchResult {
    }

    class NoSearchResult implements SearchResult {
    }

    /**
     * Only this variant carries data. It holds a single preview, not a list.
     */
    class ResponseSearchResult implements SearchResult {

        private final UserPreview response;

        public ResponseSearchResult(UserPreview response) {
            this.response = response;
        }

        public UserPreview getResponse() {
            return response;
        }
    }

}
