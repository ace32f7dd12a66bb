/*
 * Common contract for wrappers that expose one StarredResponse.
 */
package com.melnevia.starred;

import com.melnevia.starred.model.StarredResponse;

public interface StarredItem {
    StarredResponse getStarredResponse();
}
