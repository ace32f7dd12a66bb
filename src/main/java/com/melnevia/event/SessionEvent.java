/*
 * Session state events: SessionActiveEvent carries a flag, SessionIdEvent an id, and
 * SessionStartEvent a start time in whatever unit its sender uses, while SessionNoneEvent and
 * SessionEndEvent carry nothing. Each field is final and set once in the constructor.
 */
package com.melnevia.event;

public interface SessionEvent extends Event {

    class SessionNoneEvent implements SessionEvent {
        public SessionNoneEvent() {
        }
    }

    class SessionActiveEvent implements SessionEvent {
        private final boolean active;

        public SessionActiveEvent(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }

    class SessionIdEvent implements SessionEvent {
        private final long sessionId;

        public SessionIdEvent(long sessionId) {
            this.sessionId = sessionId;
        }

        public long getSessionId() {
            return sessionId;
        }
    }

    class SessionStartEvent implements SessionEvent {
        private final long startTime;

        public SessionStartEvent(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    class SessionEndEvent implements SessionEvent {
        public SessionEndEvent() {
        }
    }
}
