/*
 * Keeps the chat's items in a master list and turns them into Epoxy models for a RecyclerView.
 * Public calls add, replace, remove or update items in mChatItems and then run updateController.
 * updateController sorts and de-duplicates the list, groups it by day and by time with header
 * items inserted via Guava Multimaps, and hands the result to setData; Epoxy then calls
 * buildModels, which picks a model per item type and sender. mChatItemIds is state shared across
 * one build pass that stops two models from getting the same id. Clicks and long presses on models
 * are forwarded to the AdapterCallbacks, which must be set before any model is clicked.
 */
package com.melnevia.screens.chat.single_chat;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimaps;
import com.melnevia.R;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageDebit;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.chat.single_chat.items.ChatDateItem;
import com.melnevia.screens.chat.single_chat.items.ChatItem;
import com.melnevia.screens.chat.single_chat.items.ChatPlaceholderItem;
import com.melnevia.screens.chat.single_chat.items.HasDate;
import com.melnevia.screens.chat.single_chat.model_view.ChatDateItemViewModel;
import com.melnevia.screens.chat.single_chat.model_view.ChatSystemItemViewModel;
import com.melnevia.screens.chat.single_chat.model_view.ChatTypingItemViewModel;
import com.melnevia.screens.chat.single_chat.model_view.general.ChatMyMessageModelGenerated;
import com.melnevia.screens.chat.single_chat.model_view.general.OppositeMessageEpoxyModel;
import com.melnevia.screens.chat.single_chat.model_view.gift.GiftMessageModel;
import com.melnevia.screens.chat.single_chat.model_view.gift.MyGiftItemModelBuilderImpl;
import com.melnevia.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class SingleChatItemsController extends TypedEpoxyController<List<ChatItem>> {

    /**
     * Shared by the general message models and paired with the long-press handlers, which set
     * chat_message_long_press_tag to true. ACTION_DOWN clears the tag so a stale flag from an
     * earlier gesture never swallows a normal tap, and every event other than the consumed
     * ACTION_UP falls through to the view's own onTouchEvent.
     */
    @SuppressLint("ClickableViewAccessibility")
    // swallows the ACTION_UP that ends a long press so no click is triggered
    private final View.OnTouchListener mPreventLinkLongClickTouchListener = (v, event) -> {
        Object tag = v.getTag(R.id.chat_message_long_press_tag);
        // A missing tag counts as not long-pressed.
        boolean alreadyLongPressed = tag != null && (Boolean) tag;
        //check if view already make a long-click
        if (event.getAction() == MotionEvent.ACTION_UP && alreadyLongPressed) {
            //reset this state
            v.setTag(R.id.chat_message_long_press_tag, false);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //reset this state
            v.setTag(R.id.chat_message_long_press_tag, false);
        }
        return v.onTouchEvent(event);
    };

    /**
     * Epoxy creates this model and assigns its id, so buildModels only has to add it.
     */
    @AutoModel
    ChatTypingItemViewModel mTypingItemView_;

    /**
     * Must be set through setAdapterCallbacks before any model is clicked; the click handlers call
     * it without a null check.
     */
    private AdapterCallbacks mAdapterCallbacks;
    /**
     * Master list edited by the public methods; each update re-sorts and de-duplicates it in
     * place, and it may be the very list a caller passed to addChatItems.
     */
    private List<ChatItem> mChatItems = new ArrayList<>();
    /**
     * Model ids added during the current buildModels pass; it is cleared at the start of each pass
     * and keeps one message from producing two models with the same id.
     */
    private final HashSet<Long> mChatItemIds = new HashSet<>();
    private final long mCurrentUserId;
    private PhrendUser mOpponent;

    public SingleChatItemsController(PhrendUser opponent, long currentUserId) {
        this.mCurrentUserId = currentUserId;
        this.mOpponent = opponent;

    }

    private boolean onOpponentMessageLongPress(final Message2 message, final View view) {
        view.setTag(R.id.chat_message_long_press_tag, true);//set to return touch event on view
        mAdapterCallbacks.onMessageLongPressed(message);
        return true;
    }

    private void onOwnGiftClick(Message2 message, View view) {
        mAdapterCallbacks.onItemClicked(view, message);
    }

    private void onOpponentGiftClick(Message2 message, View view) {
        mAdapterCallbacks.onItemClicked(view, message);
    }

    private void onSystemMessageClick(Message2 message, View view) {
        mAdapterCallbacks.onItemClicked(view, message);
    }

    /**
     * Expands one day group: its items are regrouped by time of day, then a ChatDateItem is
     * appended after them, dated by DateUtils2.truncateToDay and labelled with the group's
     * short-date key. A group whose first item is not a Message2 gets no day header.
     */
    private Iterable expandDateGroup(Map.Entry entry) {
        List<ChatItem> chatItemsWithTime = new ArrayList<>(getChatItemsWithTime(new ArrayList<>((Collection<ChatItem>) entry.getValue())));
        ChatItem value = ((Collection<ChatItem>) entry.getValue()).iterator().next();
        if (value instanceof Message2) {
            Date date = ((Message2) value).getCreatedAt();
            date = DateUtils2.truncateToDay(date);
            chatItemsWithTime.add(new ChatDateItem(date, (String) entry.getKey()));
        }
        return chatItemsWithTime;
    }

    private void addDateItem(@NonNull ChatDateItem item) {
        // The id is random on every call, with the sign bit masked off so it is non-negative; date
        // headers therefore get new model ids on every build, and the contains check only guards
        // against a repeated random value.
        final long id = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        if (mChatItemIds.contains(id)) {
            return;
        }
        mChatItemIds.add(id);
        new ChatDateItemViewModel()
                .id(id)
                .chatDateItem(item)
                .addTo(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addGeneralItem(@NonNull Message2 item) {
        // Skips a message whose id already produced a model in this pass, for example the same
        // message present twice in the data.
        if (mChatItemIds.contains(item.getId())) {
            return;
        }
        mChatItemIds.add(item.getId());
        // The sender id decides the side: a sender equal to mCurrentUserId gets the own-message
        // model, any other sender gets the opponent model.
        if (item.getSenderId() == mCurrentUserId) {
            new ChatMyMessageModelGenerated()
                    .id(item.getId())
                    .message(item)
                    .currentUserId(mCurrentUserId)
                    .opponent(mOpponent)
                    .shouldDisplaySipBubble(isShouldDisplaySipBubble(getCurrentData().indexOf(item)))
                    .shouldDisplaySpeechBubble(isShouldDisplaySpeechBubble(getCurrentData().indexOf(item)))//if the message from the same user (grouped messages)
                    .onPhotoClickListener(view -> onOwnUserProfileClick(item, view))
                    .onResendClickListener(view -> onOwnMessageActionClick(item, view))
                    .onBubbleClickListener(view -> onOwnMessageClick(item, view))
                    .onLongClickListener(view -> onOwnMessageLongPress(item, view))
                    .onTouchListener(mPreventLinkLongClickTouchListener)
                    .addTo(this);
        } else {
            new OppositeMessageEpoxyModel()
                    .id(item.getId())
                    .message(item)
                    .currentUserId(mCurrentUserId)
                    .opponent(mOpponent)
                    .shouldDisplaySipBubble(isShouldDisplaySipBubble(getCurrentData().indexOf(item)))
                    .shouldDisplaySpeechBubble(isShouldDisplaySpeechBubble(getCurrentData().indexOf(item)))//if the message from the same user (grouped messages)
                    .onPhotoClickListener(view -> onOpponentUserProfileClick(item, view))
                    .onResendClickListener(view -> onOpponentMessageActionClick(item, view))
                    .onBubbleClickListener(view -> onOpponentMessageClick(item, view))
                    .onLongClickListener(view -> onOpponentMessageLongPress(item, view))
                    .onTouchListener(mPreventLinkLongClickTouchListener)
                    .addTo(this);
        }
    }

    private void addGiftItem(@NonNull Message2 item) {
        if (mChatItemIds.contains(item.getId())) {
            return;
        }
        mChatItemIds.add(item.getId());
        if (item.getSenderId() == mCurrentUserId) {
            // Gift models carry only the sip-bubble flag and a bubble click listener, with no
            // long-press or touch listener.
            new MyGiftItemModelBuilderImpl()
                    .message(item)
                    .currentUserId(mCurrentUserId)
                    .opponent(mOpponent)
                    .shouldDisplaySipBubble(isShouldDisplaySipBubble(getCurrentData().indexOf(item)))
                    .id(item.getId())
                    .bubbleClickListener(view -> onOwnGiftClick(item, view))
                    .addTo(this);
        } else {
            new GiftMessageModel()
                    .message(item)
                    .currentUserId(mCurrentUserId)
                    .opponent(mOpponent)
                    .shouldDisplaySipBubble(isShouldDisplaySipBubble(getCurrentData().indexOf(item)))
                    .id(item.getId())
                    .bubbleClickListener(view -> onOpponentGiftClick(item, view))
                    .addTo(this);
        }
    }

    private void addSystemMessage(@NonNull Message2 item) {
        if (mChatItemIds.contains(item.getId())) {
            return;
        }
        mChatItemIds.add(item.getId());
        // System messages use one model whoever the sender is.
        new ChatSystemItemViewModel()
                .setMessage(item)
                .setCurrentUserId(mCurrentUserId)
                .setOpponent(mOpponent)
                .setShouldDisplaySipBubble(isShouldDisplaySipBubble(getCurrentData().indexOf(item)))
                .id(item.getId())
                .setOnBubbleClickListener(view -> onSystemMessageClick(item, view))
                .addTo(this);
    }

    /**
     * Groups items by short date with Multimaps.index, which keeps keys in order of first
     * appearance and items in list order, then expands each day through expandDateGroup and
     * concatenates the results. An item that is neither a Message2 nor HasDate is keyed by the
     * current time's formatTime string. Example: three messages from one day with two distinct
     * formatTime values give two time groups, each followed by its time header, then one day
     * header.
     */
    private List<ChatItem> getChatItemsWithDate(@NonNull List<ChatItem> list) {
        ImmutableList groupedItems;
        groupedItems = FluentIterable.from(Multimaps.index(list, input -> {
            if (input instanceof Message2) {
                return DateUtils2.formatShortDate(((Message2) input).getCreatedAt());
            } else if (input instanceof HasDate) {
                return DateUtils2.formatShortDate(((HasDate) input).getDate());
            }
            return DateUtils2.formatTime(Calendar.getInstance().getTime());
        }).asMap().entrySet()).transformAndConcat(this::expandDateGroup).toList();
        // Returns a mutable copy of the immutable Guava result.
        return new LinkedList<>(groupedItems);
    }

    private List<ChatItem> getChatItemsWithTime(@NonNull List<ChatItem> list) {
        ImmutableList groupedItems;
        groupedItems = FluentIterable.from(Multimaps.index(list, input -> {
            if (input instanceof Message2) {
                return DateUtils2.formatTime(((Message2) input).getCreatedAt());
            } else if (input instanceof HasDate) {
                return DateUtils2.formatTime(((HasDate) input).getDate());
            }
            return DateUtils2.formatTime(Calendar.getInstance().getTime());
        }).asMap().entrySet()).transformAndConcat(input -> {
            List<ChatItem> chatItems = new ArrayList<>((Collection<ChatItem>) input.getValue());
            ChatItem value = input.getValue().iterator().next();
            if (value instanceof Message2) {
                Date date = ((Message2) value).getCreatedAt();
                chatItems.add(new ChatDateItem(date, input.getKey()));
            }
            return chatItems;
        }).toList();
        return new LinkedList<>(groupedItems);
    }

    /**
     * True only for a Message2 that has a volley whose initiator debit string is not "0.0" and
     * whose chargeable message id equals the message's id. Example: a volley with debit "1.5" and
     * chargeable id 42 marks message 42 and no other message.
     */
    private boolean isShouldDisplaySipBubble(int position) {
        if (getCurrentData() == null) {
            return false;
        }
        ChatItem item = getCurrentData().get(position);
        if (item instanceof Message2) {
            Message2 message = (Message2) item;
            MessageDebit volley = message.getVolley();
            return volley != null && !volley.getInitiatorDebited().equals("0.0") && message.getId() == volley.getChargeableMessageId();
        }
        return false;
    }

    /**
     * Returns false only when the previous item is a Message2 with the same sender and recipient,
     * so consecutive messages in one direction share one bubble. Position 0, or no data at all,
     * always shows the bubble. The item at position must be a Message2, which holds for every
     * caller. Example: A then B, both sent by user 7 to user 9, gives false for B.
     */
    private boolean isShouldDisplaySpeechBubble(int position) {
        if (position < 1) {
            return true;
        }

        if (getCurrentData() == null) {
            return true;
        }

        Message2 message = (Message2) getCurrentData().get(position);
        ChatItem prevItem = getCurrentData().get(position - 1);
        if (!(prevItem instanceof Message2)) {
            return true;
        }
        Message2 prevMessage = (Message2) prevItem;
        return message.getSenderId() != prevMessage.getSenderId() || message.getRecipientId() != prevMessage.getRecipientId();
    }

    private void onOwnUserProfileClick(Message2 item, View view) {
        mAdapterCallbacks.onUserProfileClicked(item.getPhotoUrl());
    }

    private void onOwnMessageActionClick(Message2 message, View view) {
        mAdapterCallbacks.onMessageActionRequested(message);
    }

    /**
     * Sorting runs before de-duplication, so the de-duplicated list stays in sorted order.
     */
    private void prepareItems() {
        sortChatItems();
        removeDuplicates();
    }

    private void onOwnMessageClick(Message2 item, View view) {
        mAdapterCallbacks.onItemClicked(view, item);
    }

    private void removeDuplicates() {
        // LinkedHashSet drops any item equal, by equals and hashCode, to an earlier one while
        // keeping first-occurrence order; the list is then refilled in place.
        LinkedHashSet<ChatItem> hashSet = new LinkedHashSet<>(mChatItems);
        mChatItems.clear();
        mChatItems.addAll(hashSet);
    }

    private boolean onOwnMessageLongPress(final Message2 message, final View view) {
        view.setTag(R.id.chat_message_long_press_tag, true);//set to return touch event on view
        mAdapterCallbacks.onMessageLongPressed(message);
        return true;
    }

    /**
     * Sorts the chat items: placeholder items come first, two messages are compared with each
     * other, loading messages go after other items and the rest is ordered by date, newest first.
     */
    private void sortChatItems() {
        Collections.sort(mChatItems, (o1, o2) -> {
            if (o1 instanceof ChatPlaceholderItem) {
                return -1;
            } else if (o2 instanceof ChatPlaceholderItem) {
                return 1;
            } else if (o1 instanceof Message2 && o2 instanceof Message2) {
                final Message2 m1 = (Message2) o1;
                final Message2 m2 = (Message2) o2;
                return m1.compareTo(m2);
            } else if (o1 instanceof Message2 && ((Message2) o1).isLoading()) {
                return 1;
            } else if (o2 instanceof Message2 && ((Message2) o2).isLoading()) {
                return -1;
            }
            // Items other than Message2 must implement HasDate, because this branch casts to it to
            // read a date.
            final Date date1 = o1 instanceof Message2 ? ((Message2) o1).getCreatedAt() : ((HasDate) o1).getDate();
            final Date date2 = o2 instanceof Message2 ? ((Message2) o2).getCreatedAt() : ((HasDate) o2).getDate();

            return date2.compareTo(date1);
        });
    }

    private void onOpponentUserProfileClick(Message2 item, View view) {
        mAdapterCallbacks.onUserProfileClicked(item.getPhotoUrl());
    }

    /**
     * Merges an incoming list: a Message2 with the same id as a stored one replaces it at that
     * index, and anything else is appended. Items that are equal are removed later by
     * prepareItems. Cost grows with the product of both list sizes.
     */
    private void updateChatItemsWith(List<ChatItem> list) {
        for (ChatItem item : list) {
            boolean add = true;
            for (int i = 0; i < mChatItems.size(); i++) {
                ChatItem chatItem = mChatItems.get(i);
                if (chatItem instanceof Message2 && item instanceof Message2
                        && ((Message2) chatItem).getId() == ((Message2) item).getId()) {
                    mChatItems.set(i, item);
                    add = false;
                    break;
                }
            }
            if (add) {
                mChatItems.add(item);
            }
        }
    }

    /**
     * Every mutation ends here; setData hands the grouped list to Epoxy, which runs buildModels
     * with it.
     */
    private void updateController() {
        prepareItems();
        setData(getChatItemsWithDate(mChatItems));
    }

    private void onOpponentMessageActionClick(Message2 message, View view) {
        mAdapterCallbacks.onMessageActionRequested(message);
    }

    private void onOpponentMessageClick(Message2 item, View view) {
        mAdapterCallbacks.onItemClicked(view, item);
    }

    public void addChatItem(ChatItem message) {

        // Compared by equals against the master list; a new item goes to index 0, and the sort
        // that follows decides its final position.
        if (mChatItems.contains(message)) {
            return;
        }
        mChatItems.add(0, message);
        updateController();
    }

    /**
     * Add {@link ChatItem}s to the current data set.
     *
     * @param messages the {@link ChatItem}s to add.
     */
    public boolean addChatItems(List<ChatItem> messages) {
        // Returns true when nothing is displayed after the call, or when the first displayed item
        // differs by equals from the one shown before it.
        ChatItem prevTopItem = null;

        if (getCurrentData() != null && getCurrentData().size() > 0) {
            prevTopItem = getCurrentData().get(0);
        }

        // When nothing is stored yet, the caller's list itself becomes mChatItems and is sorted
        // and edited in place from then on.
        if (mChatItems.isEmpty()) {
            mChatItems = messages;
        } else {
            updateChatItemsWith(messages);
        }

        updateController();

        ChatItem topItem = null;
        if (getCurrentData() != null && getCurrentData().size() > 0) {
            topItem = getCurrentData().get(0);
        }
        return topItem == null || !topItem.equals(prevTopItem);
    }

    /**
     * Clears the data set.
     */
    public void clear() {
        // Only the stored list is replaced; no rebuild is requested, so the displayed models stay
        // until the next update.
        mChatItems = new ArrayList<>();
    }

    @Nullable
    public ChatItem getChatMessage(long messageId) {
        // Returns the first Message2 with the given id, or null when none matches.
        return FluentIterable.from(mChatItems).firstMatch(item ->
                item instanceof Message2 && ((Message2) item).getId() == messageId).orNull();
    }

    public void removeChatItem(ChatItem message) {
        // Rebuilds only when an equal item was actually removed.
        if (mChatItems.remove(message)) {
            updateController();
        }
    }

    public void setAdapterCallbacks(AdapterCallbacks callbacks) {
        this.mAdapterCallbacks = callbacks;
    }

    public void setOpponent(PhrendUser opponent) {
        // Every message model receives the opponent, so the change is applied through a full
        // rebuild.
        mOpponent = opponent;
        updateController();
    }

    /**
     * Finds oldMessage by equals, replaces it and rebuilds. Returns its index in the master list
     * before re-sorting, or -1 when the list is empty or the message is absent.
     */
    public int updateChatItem(Message2 oldMessage, Message2 newMessage) {
        if (mChatItems.isEmpty()) {
            return -1;
        }
        int pos = mChatItems.indexOf(oldMessage);
        if (pos == -1) {
            return pos;
        }
        mChatItems.set(pos, newMessage);
        updateController();
        //notify model view to rebind item content
        try {
            if (getAdapter().getItemCount() > pos) {

                // The model is looked up by the new message's id and notified at its own adapter
                // position, which can differ from pos once header items are interleaved; an
                // IllegalStateException from the adapter is swallowed and pos is still returned.
                EpoxyModel<?> model = getAdapter().getModelById(newMessage.getId());
                if (model != null) {
                    int modelPos = getAdapter().getModelPosition(model);
                    getAdapter().notifyItemChanged(modelPos);
                }

            }
        } catch (IllegalStateException ignored) {
        }

        return pos;
    }

    public void updateMessageLinkPreview(Message2 message, LoadResult loadResult) {
        // Does nothing before the first setData or when message.isValid() is false. Otherwise it
        // sets the preview on the stored instance equal to message, which may be a different
        // object, and asks the adapter to rebind that message's model without a full rebuild.
        if (getCurrentData() == null || !message.isValid()) {
            return;
        }
        int pos = mChatItems.indexOf(message);
        if (pos >= 0 && pos < mChatItems.size()) {
            ((Message2) mChatItems.get(pos)).setPreviewData(loadResult);
            try {
                if (getAdapter().getItemCount() > pos) {
                    EpoxyModel<?> model = getAdapter().getModelById(message.getId());
                    if (model != null) {
                        getAdapter().notifyItemChanged(getAdapter().getModelPosition(model));
                    }
                }
            } catch (IllegalStateException ignored) {
            }

        }
    }

    /**
     * Dispatches on getType: 1 is a message, 2 the typing indicator, 0 a date header; any other
     * value adds nothing.
     */
    @Override
    protected void buildModels(List<ChatItem> chatItems) {
        if (chatItems == null) {
            return;
        }
        // Reset on every pass so ids from the previous build do not suppress this build's models.
        mChatItemIds.clear();

        for (ChatItem item : chatItems) {
            switch (item.getType()) {
                case 1: // message
                    Message2 message = (Message2) item;
                    // The system flag is checked before the class type; a null or non-gift class
                    // type falls back to the general model.
                    if (message.isSystemMessage()) {
                        addSystemMessage(message);
                    } else if (message.getMessageClassType() == null) {
                        addGeneralItem(message);
                    } else {
                        switch (message.getMessageClassType()) {
                            case GIFT_MESSAGE:
                                addGiftItem(message);
                                break;
                            default:
                                addGeneralItem(message);
                                break;
                        }
                    }
                    break;
                case 2: { // typing indicator
                    mTypingItemView_.addTo(this);
                    Timber.i("added chat typing View to list");
                }
                break;
                case 0: { // date header
                    addDateItem((ChatDateItem) item);
                }
            }
        }
    }

    /**
     * Implemented by the screen; the handlers above forward the message and view unchanged, except
     * profile clicks, which pass only the message's photo URL.
     */
    public interface AdapterCallbacks {
        void onItemClicked(View view, ChatItem item);

        void onMessageLongPressed(Message2 message);

        void onMessageActionRequested(Message2 message);

        void onUserProfileClicked(String photoUrl);
    }
}
