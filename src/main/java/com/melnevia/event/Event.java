/*
 * Root marker interface for the app's event types, with a few general events. ProfileEvent carries
 * an ApiError under the name profile; every other type here carries no data, so its class alone is
 * the signal.
 */
package com.melnevia.event;

import com.melnevia.model.profile.error.ApiError;

public interface Event {

    class ProfileEvent implements Event {
        private final ApiError profile;

        public ProfileEvent(ApiError profile) {
            this.profile = profile;
        }

        public ApiError getProfile() {
            return profile;
        }
    }

    class LoggedInEvent implements Event {
        public LoggedInEvent() {
        }
    }

    class LoggedOutEvent implements Event {
        public LoggedOutEvent() {
        }
    }

    class ProfileUpdatedEvent implements Event {
        public ProfileUpdatedEvent() {
        }
    }

    class InternetAppearEvent implements Event {
    }

    class NoInternetEvent implements Event {
    }
}
