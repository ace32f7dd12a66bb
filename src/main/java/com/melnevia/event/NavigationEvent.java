/*
 * Seven events that carry no data, each naming a screen that has been opened. A receiver tells
 * them apart by class alone, and each one also counts as an Event through NavigationEvent.
 */
package com.melnevia.event;

public interface NavigationEvent extends Event {

    class HomeOpenedEvent implements NavigationEvent {
        public HomeOpenedEvent() {
        }
    }

    class ProfileOpenedEvent implements NavigationEvent {
        public ProfileOpenedEvent() {
        }
    }

    class WalletOpenedEvent implements NavigationEvent {
        public WalletOpenedEvent() {
        }
    }

    class ChatOpenedEvent implements NavigationEvent {
        public ChatOpenedEvent() {
        }
    }

    class SettingsOpenedEvent implements NavigationEvent {
        public SettingsOpenedEvent() {
        }
    }

    class BrowseOpenedEvent implements NavigationEvent {
        public BrowseOpenedEvent() {
        }
    }

    class SupportOpenedEvent implements NavigationEvent {
        public SupportOpenedEvent() {
        }
    }
}
