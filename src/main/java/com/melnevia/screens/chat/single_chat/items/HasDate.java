/*
 * Implemented by chat items that expose a Date, such as ChatDateItem.
 */
package com.melnevia.screens.chat.single_chat.items;

import java.util.Date;

public interface HasDate {
    Date getDate();
}
