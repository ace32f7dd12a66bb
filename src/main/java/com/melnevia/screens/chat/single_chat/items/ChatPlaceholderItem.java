/*
 * A chat row that carries no data and is told apart only by its placeholder type.
 */
package com.melnevia.screens.chat.single_chat.items;

public class ChatPlaceholderItem implements ChatItem {


    @Override
    public int getType() {
        return TYPE_PLACEHOLDER;
    }
}
