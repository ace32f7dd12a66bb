/*
 * Result events for a call list. Every variant except CallListUnknown and CallList extends
 * CallListBase, so each carries one StarredResponse and differs only by class: empty, loading,
 * loaded, refreshed or failed. CallList instead carries a plain list of MatchesResponse items.
 * Consumers tell the states apart by checking the class, since none of them has its own fields.
 */
package com.melnevia.calls.results;

import java.util.List;

import com.melnevia.event.Event;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredResponse;

public interface CallListResult extends Event {

    class CallListEmpty extends CallListBase {

        public CallListEmpty(StarredResponse result) {
            super(result);
        }
    }

    /**
     * Implements Event directly rather than CallListResult, so a check for CallListResult does not
     * match this class.
     */
    class CallListUnknown implements Event {
    }

    class CallListLoading extends CallListBase {
        public CallListLoading(StarredResponse result) {
            super(result);
        }
    }

    class CallListLoaded extends CallListBase {
        public CallListLoaded(StarredResponse result) {
            super(result);
        }
    }

    class CallListRefreshed extends CallListBase {
        public CallListRefreshed(StarredResponse result) {
            super(result);
        }
    }

    class CallListFailed extends CallListBase {
        public CallListFailed(StarredResponse result) {
            super(result);
        }
    }

    class CallList implements CallListResult {

        /**
         * Stored as given, with no copy or null check, so changes the caller makes to the list
         * later show through getCalls.
         */
        private final List<MatchesResponse> calls;

        public CallList(List<MatchesResponse> calls) {
            this.calls = calls;
        }

        public List<MatchesResponse> getCalls() {
            return calls;
        }

    }

    /**
     * Shared holder for the StarredResponse that the state subclasses pass up through
     * super(result). Null is stored as is.
     */
    abstract class CallListBase implements CallListResult {

        private final StarredResponse result;

        public CallListBase(StarredResponse result) {
            this.result = result;
        }

        public StarredResponse getResult() {
            return result;
        }
    }

}
