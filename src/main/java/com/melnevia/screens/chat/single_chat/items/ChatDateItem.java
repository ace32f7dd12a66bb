/*
 * A chat list row that marks a date; Lombok builds getDate and getDateText from the m-prefixed
 * fields, which satisfies HasDate.
 */
package com.melnevia.screens.chat.single_chat.items;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class ChatDateItem implements ChatItem, HasDate {
    
    private final Date mDate;
    private final String mDateText;

    @Override
    public int getType() {
        return ChatItem.TYPE_DATE;
    }
}
