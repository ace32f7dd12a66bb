/*
 * Checks how GiftMessageBinder renders a gift message into one shared ChatGiftItemViewHolder. Each
 * test builds a gift message from a content string, a recipient id and optional GiftDetails, binds
 * it against a fixed opponent, then reads back the gift caption, the icon's source drawable and
 * the message text. The recipient id sets the direction: ME reads as a received gift with a price,
 * and OPPONENT reads as a sent gift that names the recipient.
 */
package com.melnevia.screens.chat.single_chat.model_view.gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.melnevia.R;
import com.melnevia.chat.model.GiftDetails;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftMessageBinderTest {

    /**
     * The binder compares the message's recipient id against these two ids to choose between
     * received and sent wording.
     */
    private static final long ME = 1;
    private static final long OPPONENT = 7;

    /**
     * A single holder is shared by all tests, so bind calls bindView first to give it freshly
     * inflated views before each message.
     */
    private final ChatGiftItemViewHolder holder = new ChatGiftItemViewHolder();

    private void bind(String content, long recipientId, GiftDetails details) {
        holder.bindView(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_message_opposite_gift, null));
        Message2 message = new Message2();
        message.setMessageClass("gift_message");
        message.setContent(content);
        message.setRecipientId(recipientId);
        message.setGift(details);
        PhrendUser opponent = new PhrendUser();
        opponent.setId(OPPONENT);
        opponent.setName("Kim");
        // The last two arguments are false and null in every test here.
        GiftMessageBinder.bind(holder, message, opponent, false, null);
    }

    private int iconRes() {
        // The Robolectric shadow reports the resource id the drawable was loaded from, so icons
        // are compared by resource rather than by pixels.
        return shadowOf(holder.messageGiftImageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aReceivedGiftShowsThePriceFromItsContentLessTheDefaultCommission() {
        // The first token after the gift marker is the amount and the trailing token is the note:
        // 25 becomes $22.50, so a tenth is withheld when no details give a rate, and "Enjoy" fills
        // the message view.
        bind("::gift::25::Enjoy", ME, null);
        assertEquals("Kim sent you Message gift chocolates ($22.50)", holder.messageGiftTextView.getText().toString());
        assertEquals(R.drawable.img_cake, iconRes());
        assertEquals("Enjoy", holder.messageTextView.getText().toString());
    }

    @Test
    public void aSentGiftNamesTheRecipientAndNoPrice() {
        // With no trailing note the message view is hidden, and a sent gift's caption carries no
        // price.
        bind("::gift::100", OPPONENT, null);
        assertEquals("You sent Message gift champagne to Kim", holder.messageGiftTextView.getText().toString());
        assertEquals(R.drawable.ic_img_vine, iconRes());
        assertEquals(View.GONE, holder.messageTextView.getVisibility());
    }

    @Test
    public void giftDetailsGiveTheNameAmountAndCommission() {
        // Details take precedence over the content string: the type is shown verbatim and 5 at a
        // 0.2 rate gives 5 × 0.8 = $4.00.
        bind("::gift::5", ME, new Gson().fromJson(
                "{\"type\":\"white rose\",\"amount\":5,\"commission_rate\":0.2}", GiftDetails.class));
        assertEquals("Kim sent you white rose ($4.00)", holder.messageGiftTextView.getText().toString());
        assertEquals(R.drawable.ic_img_flower, iconRes());
    }
}
