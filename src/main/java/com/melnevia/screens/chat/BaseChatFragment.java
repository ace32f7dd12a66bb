/*
 * Base chat screen that shows messages in a RecyclerView with reverse layout, so position 0, the
 * newest item, sits at the bottom. The presenter drives it through View2 callbacks: showMessages
 * replaces the list, appendMessages and showMessage add items, updateChat swaps one and addMessage
 * removes one. SingleChatItemsController owns the adapter and is created only in showMessages.
 * showMessage, appendMessages, addMessage and updateChat use it without a null check, so
 * showMessages has to run first. setActive sets isLoading, which keeps the scroll listener from
 * asking for more while a load is running.
 */
package com.melnevia.screens.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.dialog.SipBubbleDialogFragment;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.chat.single_chat.MessageOptionsBottomDialogFragment;
import com.melnevia.screens.chat.single_chat.SingleChatContract;
import com.melnevia.screens.chat.single_chat.SingleChatItemsController;
import com.melnevia.screens.chat.single_chat.items.ChatItem;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.SystemUtils;
import com.melnevia.view.MelneviaProgress;

import java.util.List;

public abstract class BaseChatFragment extends BaseMessagingFragment implements SingleChatContract.View2, SingleChatItemsController.AdapterCallbacks {

    @BindView(R.id.single_chat_recycler_view)
    RecyclerView mChatMessagesRecyclerView;

    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;

    private boolean isLoading;
    private LinearLayoutManager layoutManager;
    private SingleChatItemsController chatItemsController;
    /**
     * firstVisibleItem holds the number of attached children and lastVisibleItem holds the first
     * visible position. The check fires when they reach the item count: 10 children from position
     * 40 in 50 items gives 50 >= 50. lastVisibleItem >= 0 excludes the NO_POSITION result of an
     * empty list.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstVisibleItem = BaseChatFragment.this.layoutManager.getChildCount();
            int totalItems = BaseChatFragment.this.layoutManager.getItemCount();
            int lastVisibleItem = BaseChatFragment.this.layoutManager.findFirstVisibleItemPosition();
            // Load older messages once the end of the list comes into view
            if (!BaseChatFragment.this.isLoading && BaseChatFragment.this.presenter.isAvailable() && firstVisibleItem + lastVisibleItem >= totalItems && lastVisibleItem >= 0) {
                BaseChatFragment.this.presenter.onClear();
            }
        }
    };

    /**
     * Position 0 is the newest message. The null check covers a post that runs after the view is
     * destroyed.
     */
    private void scrollToTop() {
        if (this.mChatMessagesRecyclerView != null) {
            this.mChatMessagesRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void scheduleScrollToTop() {
        if (!isAdded()) {
            return;
        }
        // Posted so the scroll runs after the adapter change has been laid out.
        mChatMessagesRecyclerView.post(() -> BaseChatFragment.this.scrollToTop());
    }

    /**
     * Shows a sip bubble next to a tapped message, pointing RIGHT when the sender is not the
     * current chat's id and LEFT otherwise. A LEFT bubble is anchored at the item's right edge and
     * a RIGHT one at its left edge, both half the item height above its top. An item at (100,
     * 800), 300 wide and 60 high, gives a LEFT anchor of (400, 770). The item must be a Message2.
     */
    private void showMessageBubble(View itemView, ChatItem item) {
        SipBubbleDialogFragment.BubbleDirection bubbleDirection;
        PhrendUser opponent = this.presenter.getUser();
        if (getCurrentChat() != null && opponent != null && isAdded()) {
            int[] position = new int[2];
            itemView.getLocationOnScreen(position);
            if (((Message2) item).getSenderId() != getCurrentChat().getId()) {
                bubbleDirection = SipBubbleDialogFragment.BubbleDirection.RIGHT;
            } else {
                bubbleDirection = SipBubbleDialogFragment.BubbleDirection.LEFT;
            }
            SipBubbleDialogFragment fragment = SipBubbleDialogFragment.newInstance(bubbleDirection);
            fragment.setAnchor(bubbleDirection == SipBubbleDialogFragment.BubbleDirection.LEFT ? position[0] + itemView.getWidth() : position[0], position[1] - (itemView.getHeight() / 2));
            fragment.setBalance(opponent.getAvailableSips());
            fragment.show(getChildFragmentManager(), null);
        }
    }

    /**
     * The host activity must be a BaseActivity with a fragment_container.
     */
    private void openImage(String imagePath) {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).showFragment(ChatImageFragment.newInstance(imagePath), true, R.id.fragment_container);
    }

    @Override
    public void onMessageActionRequested(Message2 message) {
        this.presenter.onChatSelected(message);
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // After the base progress display, this also reports a first-message event tagged "chat".
        sendFirstMessageEvent("chat");
    }

    /**
     * Ignored until showMessages has created the controller.
     */
    public void onMessageReceived(PhrendRecord phrendRecord) {
        if (chatItemsController != null) {
            chatItemsController.setOpponent(phrendRecord.getPhrendUser());
        }
    }

    @Override
    public void onMessageLongPressed(Message2 message) {
        // Deleted and still-loading messages get no options menu.
        if (message.isDeleted()) {
            return;
        }
        if (message.isLoading()) {
            return;
        }
        // Shown only while resumed, since showing a dialog after state is saved throws
        // IllegalStateException.
        if (isAdded() && isResumed()) {
            MessageOptionsBottomDialogFragment.newInstance(message.getId(), message.isFailed(), message.getContent()).show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void showMessages(List<ChatItem> chatItemList, long unreadCount) {
        if (!isAdded()) {
            return;
        }
        // The controller outlives the view, so after view recreation only the adapter is
        // reattached here.
        if (chatItemsController == null) {
            chatItemsController = new SingleChatItemsController(getCurrentChat(), unreadCount);
            chatItemsController.setAdapterCallbacks(this);
        }
        if (mChatMessagesRecyclerView.getAdapter() == null) {
            mChatMessagesRecyclerView.setAdapter(chatItemsController.getAdapter());
        }
        // A null list still sets up the adapter but leaves the current items in place; a non-null
        // list replaces them all.
        if (chatItemList == null) {
            return;
        }
        chatItemsController.clear();
        chatItemsController.addChatItems(chatItemList);
        scheduleScrollToTop();
    }

    @Override
    public void onItemClicked(View itemView, ChatItem item) {
        if (NetworkUtils.isNetworkConnected()) {
            showMessageBubble(itemView, item);
        } else {
            refresh();
        }
    }

    @Override
    public void showMessage(ChatItem message) {
        if (!isAdded()) {
            return;
        }
        chatItemsController.addChatItem(message);
        scheduleScrollToTop();
    }


    @Override
    public void showChatDetails(Message2 message, LoadResult detail) {
        if (chatItemsController != null) {
            chatItemsController.updateMessageLinkPreview(message, detail);
        }
    }

    @Override
    public void appendMessages(List<ChatItem> messages) {
        if (!isAdded() || messages == null || messages.isEmpty()) {
            return;
        }
        // Scrolls only when the controller reports that the add returned true.
        if (chatItemsController.addChatItems(messages)) {
            scheduleScrollToTop();
        }
    }

    @Override
    public void onUserProfileClicked(String imagePath) {
        openImage(imagePath);
    }

    @Override
    protected void onMessageSent() {
        // After a send, the presenter's onPause is called.
        this.presenter.onPause();
    }

    @Override
    public void setActive(boolean active) {
        this.isLoading = active;
        mProgressBar.setVisibility(this.isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes the item from the list despite the method's name.
     */
    @Override
    public void addMessage(ChatItem message) {
        if (!isAdded()) {
            return;
        }
        chatItemsController.removeChatItem(message);
    }

    @Override
    public void updateChat(Message2 oldMessage, Message2 newMessage) {
        if (!isAdded()) {
            return;
        }
        // Scrolls to the newest message only when the update returns 0.
        if (chatItemsController.updateChatItem(oldMessage, newMessage) == 0) {
            scheduleScrollToTop();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter first, because the controller and its adapter outlive this view.
        mChatMessagesRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout puts index 0 at the bottom, so the end of the list that triggers loading
        // is the top of the screen.
        layoutManager.setReverseLayout(true);
        mChatMessagesRecyclerView.setLayoutManager(layoutManager);
        mChatMessagesRecyclerView.addOnScrollListener(scrollListener);
        // Returns false so taps and scrolls still reach the list after the keyboard is hidden.
        mChatMessagesRecyclerView.setOnTouchListener((v, event) -> {
            SystemUtils.hideKeyboard(v);
            return false;
        });
    }
}
