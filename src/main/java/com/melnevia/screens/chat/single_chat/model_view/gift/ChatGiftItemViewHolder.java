/*
 * Holds the text, image and layout views of a gift chat row plus two colors and two pixel sizes
 * read from resources. bindView passes the row to ButterKnife.bind, which finds the matching
 * ChatGiftItemViewHolder_ViewBinding class by name and fills every annotated field.
 */
package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.melnevia.R;

public class ChatGiftItemViewHolder extends EpoxyHolder {

    @BindView(R.id.message_text)
    TextView messageTextView;

    @BindView(R.id.message_bubbles)
    ImageView messageBubble;

    @BindView(R.id.message_gift)
    LinearLayout messageGiftLinearLayout;

    @BindView(R.id.message_gift_text)
    TextView messageGiftTextView;

    @BindView(R.id.message_gift_icon)
    ImageView messageGiftImageView;

    @BindColor(R.color.battleship_grey)
    int mRecieveMessageColor;
    @BindColor(R.color.pale_grey)
    int mSendMessageColor;
    @BindDimen(R.dimen.message_end_padding)
    int messageEndPadding;
    @BindDimen(R.dimen.message_default_padding)
    int messageDefaultPadding;

    @Override
    protected void bindView(View itemView) {
        // Must run before any field is read; until then the view fields are null and the color and
        // size ints are zero.
        ButterKnife.bind(this, itemView);
    }
}
