/*
 * Row kinds for the chat list; getType returns one of these three constants.
 */
package com.melnevia.screens.chat.single_chat.items;

public interface ChatItem {
    int TYPE_DATE = 0;
    int TYPE_MESSAGE = 1;
    int TYPE_PLACEHOLDER = 2;

    int getType();
}
