/*
 * Marker event for a search action, with one empty default implementation.
 */
package com.melnevia.events;

import com.melnevia.event.Event;

public interface SearchAction extends Event {

    class SearchActionDefault implements SearchAction {

    }

}
