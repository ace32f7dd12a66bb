/*
 * Checks how SingleChatItemsController turns messages into ordered chat items and Epoxy models.
 * Items go in through addChatItems. getCurrentData exposes the item list with its inserted
 * headers, while models are read from the adapter after the main looper is idled so the build has
 * run. Messages are built by hand with fixed senders and times, so order, grouping and bubble
 * flags can be predicted exactly.
 */
package com.melnevia.screens.chat.single_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.airbnb.epoxy.EpoxyModel;
import com.google.gson.Gson;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageDebit;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.chat.single_chat.items.ChatDateItem;
import com.melnevia.screens.chat.single_chat.items.ChatItem;
import com.melnevia.screens.chat.single_chat.model_view.general.ChatMyMessageModelGenerated;
import com.melnevia.screens.chat.single_chat.model_view.general.OppositeMessageEpoxyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleChatItemsControllerTest {

    private static final long ME = 1;
    private static final long OPPONENT = 2;

    /**
     * ME is the controller's current user, which decides whether a message becomes a
     * ChatMyMessageModelGenerated or an OppositeMessageEpoxyModel.
     */
    private final SingleChatItemsController controller = new SingleChatItemsController(new PhrendUser(), ME);

    private static Date at(int day, int hour, int minute) {
        return at(day, hour, minute, 0);
    }

    /**
     * Builds a local-time Date with milliseconds zeroed, so two calls with the same arguments give
     * equal Dates, which the day-header assertions rely on.
     */
    private static Date at(int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MAY, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Message2 message(long id, long sender, Date createdAt) {
        Message2 message = new Message2();
        message.setId(id);
        message.setSenderId(sender);
        // The recipient is always the other of ME and OPPONENT.
        message.setRecipientId(sender == ME ? OPPONENT : ME);
        message.setCreatedAt(createdAt);
        message.setMessageClass("message");
        message.setContent("text " + id);
        return message;
    }

    /**
     * Adds the items, idles the main looper so the models are built, then returns a copy of the
     * adapter's models in display order.
     */
    private List<EpoxyModel<?>> buildModels(ChatItem... items) {
        controller.addChatItems(new ArrayList<>(Arrays.asList(items)));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.getAdapter().getCopyOfModels();
    }

    @Test
    public void itemsAreSortedNewestFirstWithTimeAndDayHeadersAfterEachGroup() {
        Message2 early = message(10, OPPONENT, at(1, 10, 0));
        Message2 sameMinute = message(11, ME, at(1, 10, 0));
        Message2 nextDay = message(12, OPPONENT, at(2, 9, 30));
        // early is passed twice, yet the expected seven items hold it once, so a repeated message
        // is kept only once.
        controller.addChatItems(new ArrayList<>(Arrays.asList(early, nextDay, sameMinute, early)));

        List<ChatItem> data = controller.getCurrentData();
        // In the expected string, 1 marks a message and 0 a header.
        int[] types = new int[data.size()];
        for (int i = 0; i < data.size(); i++) {
            types[i] = data.get(i).getType();
        }
        // message, time header, day header for May 2; two messages, time header, day header for May 1
        assertEquals("[1, 0, 0, 1, 1, 0, 0]", Arrays.toString(types));
        assertEquals(nextDay, data.get(0));
        // Day headers carry midnight of their day; for example, the header after the later message
        // equals at(2, 0, 0).
        assertEquals(at(2, 0, 0), ((ChatDateItem) data.get(2)).getDate());
        assertEquals(at(1, 0, 0), ((ChatDateItem) data.get(6)).getDate());
    }

    @Test
    public void onlyTheChargedMessageOfAVolleyShowsTheSipBubble() {
        // Both messages of the volley name themselves as chargeable, but only this one was debited
        // 1.0; the other was debited 0.0.
        Message2 charged = message(20, ME, at(3, 12, 0));
        charged.setVolley(volley("1.0", 20));
        Message2 free = message(21, ME, at(3, 12, 0, 30));
        free.setVolley(volley("0.0", 21));

        // Newest first puts the free message at index 0 and the charged one at index 1, so the
        // bubble is expected only at index 1.
        List<EpoxyModel<?>> models = buildModels(charged, free);
        assertFalse(((ChatMyMessageModelGenerated) models.get(0)).isShouldDisplaySipBubble());
        assertTrue(((ChatMyMessageModelGenerated) models.get(1)).isShouldDisplaySipBubble());
    }

    @Test
    public void consecutiveMessagesOfOneSenderShareOneSpeechBubble() {
        // The three messages fall ten seconds apart within one minute, so they share a time group
        // and only the change of sender decides the bubbles.
        Message2 first = message(30, OPPONENT, at(4, 8, 0, 0));
        Message2 second = message(31, OPPONENT, at(4, 8, 0, 10));
        Message2 reply = message(32, ME, at(4, 8, 0, 20));

        List<EpoxyModel<?>> models = buildModels(first, second, reply);
        // newest first: reply, second (sender changes), first (same sender as second)
        assertTrue(((ChatMyMessageModelGenerated) models.get(0)).isShouldDisplaySpeechBubble());
        assertTrue(((OppositeMessageEpoxyModel) models.get(1)).shouldDisplaySpeechBubble());
        assertFalse(((OppositeMessageEpoxyModel) models.get(2)).shouldDisplaySpeechBubble());
    }

    /**
     * Builds a MessageDebit from JSON. initiator_debited stays text, so it is compared as "1.0"
     * rather than as a number.
     */
    private static MessageDebit volley(String debited, long chargeableId) {
        return new Gson().fromJson("{\"initiator_debited\":\"" + debited + "\",\"chargeable_message_id\":"
                + chargeableId + "}", MessageDebit.class);
    }
}
