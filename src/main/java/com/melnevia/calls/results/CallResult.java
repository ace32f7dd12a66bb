/*
 * Result events for a single call. CallError and CallSuccess carry nothing, CallDetails holds a
 * NewStar, and CallCount holds an int. CallPayload holds a Starrer and is the base of the started,
 * ended and session variants, so a handler matching CallPayload receives all three.
 */
package com.melnevia.calls.results;

import com.melnevia.event.Event;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.Starrer;

public interface CallResult extends Event {

    class CallError implements CallResult {

    }

    class CallSuccess implements CallResult {

    }

    class CallDetails implements CallResult {

        private final NewStar details;

        public CallDetails(NewStar details) {
            this.details = details;
        }

        public NewStar getDetails() {
            return details;
        }
    }

    class CallCount implements CallResult {

        private final int count;

        public CallCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    class CallPayload implements CallResult {

        private final Starrer payload;

        public CallPayload(Starrer payload) {
            this.payload = payload;
        }

        public Starrer getPayload() {
            return payload;
        }
    }

    /**
     * Carries both the NewStar and the Starrer taken from it, so handlers of CallPayload see it as
     * an ordinary payload.
     */
    class CallWithSession extends CallPayload {

        private final NewStar session;

        public CallWithSession(NewStar session) {
            // The payload is read from the session before the field is set, so a null session
            // throws a NullPointerException here.
            super(session.readStarrer());
            this.session = session;
        }

        public NewStar getSession() {
            return session;
        }

    }

    class CallEnded extends CallPayload {

        public CallEnded(Starrer payload) {
            super(payload);
        }
    }

    class CallStarted extends CallPayload {

        public CallStarted(Starrer payload) {
            super(payload);
        }
    }

}
