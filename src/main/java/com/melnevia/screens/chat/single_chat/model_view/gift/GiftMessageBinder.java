/*
 * Fills a gift chat row's views from a Message2: an optional caption, a gift label from
 * getGiftText, a gift icon from getGiftIconRes, and the bubble's visibility and click listener.
 * Both helpers use the message's gift object when it has one. Otherwise they fall back to the
 * integer in the content's third "::" part, mapping 5, 10, 25, 50 and 100 to fixed names and
 * images.
 */
package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.content.Context;
import android.view.View;

import com.melnevia.R;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageType;
import com.melnevia.chat.model.PhrendUser;

// Message content is split by "::": part 2 holds the gift price, part 3 an optional text.
public final class GiftMessageBinder {
    /**
     * Commission rate used when the message has no gift object; a fallback price of 25 then passes
     * 25 * (1 - 0.1) = 22.5 to the receiver template.
     */
    private static final float DEFAULT_DISCOUNT = 0.1f;

    private GiftMessageBinder() {
    }

    /**
     * Content must be non-null. For a GIFT_MESSAGE it also needs at least three "::" parts with an
     * integer third part, because both helpers parse it and split()[2] or parseInt would throw
     * otherwise.
     */
    static void bind(
            ChatGiftItemViewHolder holder,
            Message2 message,
            PhrendUser opponent,
            boolean isDisplaySipBubble,
            View.OnClickListener onBubbleClickListener) {

        Context context = holder.messageTextView.getContext();
        String messageContent = message.getContent();

        // String.split drops trailing empty parts: "a::b::25::Thanks" gives four parts and shows
        // "Thanks", while "a::b::25::" gives three and hides the caption.
        if (messageContent.split("::").length > 3) {
            holder.messageTextView.setText(messageContent.split("::")[3]);
            holder.messageTextView.setVisibility(View.VISIBLE);
        } else {
            holder.messageTextView.setVisibility(View.GONE);
        }

        holder.messageGiftTextView.setText(getGiftText(context, message, opponent));
        holder.messageGiftImageView.setImageResource(getGiftIconRes(message));

        if (isDisplaySipBubble) {
            holder.messageBubble.setVisibility(View.VISIBLE);
        } else {
            holder.messageBubble.setVisibility(View.GONE);
        }

        holder.messageBubble.setOnClickListener(onBubbleClickListener);
    }

    /**
     * Returns 0 for message types other than GIFT_MESSAGE. The third part is parsed before the
     * gift object is checked, so it must be an integer even when the gift type picks the icon.
     */
    private static int getGiftIconRes(Message2 message) {
        if (message.getMessageClassType() != MessageType.GIFT_MESSAGE) return 0;

        String messageContent = message.getContent();
        int giftConst = Integer.parseInt(messageContent.split("::")[2]);

        // A gift type not listed in this switch falls out of it to the price mapping below.
        if (message.getGift() != null) {
            switch (message.getGift().getGiftType()) {
                case ROSE:
                    return R.drawable.ic_img_flower;
                case ROSES:
                    return R.drawable.img_gift_flowers;
                case BALLOONS:
                    return R.drawable.img_balls;
                case CHOCOLATES:
                    return R.drawable.img_cake;
                case CHAMPAGNE:
                    return R.drawable.ic_img_vine;
            }
        }

        // Price fallback: 25 gives img_cake, and an unlisted price such as 7 gives the generic
        // ic_gift.
        switch (giftConst) {
            case 5:
                return R.drawable.ic_img_flower;
            case 10:
                return R.drawable.img_balls;
            case 25:
                return R.drawable.img_cake;
            case 50:
                return R.drawable.img_gift_flowers;
            case 100:
                return R.drawable.ic_img_vine;
            default:
                return R.drawable.ic_gift;
        }
    }

    /**
     * Returns null for message types other than GIFT_MESSAGE or when opponent is null; otherwise
     * it formats one of two string templates.
     */
    private static String getGiftText(
            Context context,
            Message2 message,
            PhrendUser opponent) {

        if (message.getMessageClassType() != MessageType.GIFT_MESSAGE) return null;

        if (opponent == null) return null;

        String messageContent = message.getContent();
        int giftConst = Integer.parseInt(messageContent.split("::")[2]);

        float giftPrice;
        float discount;
        // With a gift object, price, commission rate and name all come from it; without one, the
        // parsed third part is the price and DEFAULT_DISCOUNT the rate.
        if (message.getGift() != null) {
            giftPrice = message.getGift().getAmount();
        } else {
            giftPrice = giftConst;
        }
        if (message.getGift() != null) {
            discount = message.getGift().getCommissionRate();
        } else {
            discount = DEFAULT_DISCOUNT;
        }

        String giftName;
        if (message.getGift() != null) {
            giftName = message.getGift().getType();
        } else {
            switch (giftConst) {
                case 5:
                    giftName = context.getString(R.string.message_gift_rose);
                    break;
                case 10:
                    giftName = context.getString(R.string.message_gift_baloons);
                    break;
                case 25:
                    giftName = context.getString(R.string.message_gift_chocolates);
                    break;
                case 50:
                    giftName = context.getString(R.string.message_gift_dozen_roses);
                    break;
                case 100:
                    giftName = context.getString(R.string.message_gift_champagne);
                    break;
                // An unlisted price leaves the name empty, but the sentence is still built.
                default:
                    giftName = "";
                    break;
            }
        }

        // When the opponent's id equals the recipient id, the sender template gets the gift name
        // and the opponent's name. Otherwise the receiver template also gets the net price: an
        // amount of 50 at rate 0.2 gives 50 * 0.8 = 40.0.
        return opponent.getId() == message.getRecipientId()
                ? context.getString(R.string.message_gift_sender_template, giftName, opponent.getName())
                : context.getString(
                R.string.message_gift_receiver_template,
                opponent.getName(),
                giftName,
                giftPrice * (1 - discount)
        );
    }
}
