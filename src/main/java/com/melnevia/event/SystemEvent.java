/*
 * Groups system events; its one type, SystemNoneEvent, carries no data.
 */
package com.melnevia.event;

public interface SystemEvent extends Event {

    class SystemNoneEvent implements SystemEvent {
        public SystemNoneEvent() {
        }
    }
}
