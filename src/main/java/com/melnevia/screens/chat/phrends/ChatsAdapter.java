/*
 * Backs the chat list RecyclerView with its own copy of the chats and draws each row from a Chat
 * and its PhrendUser. Callers change the rows only through updateChats, removeChat and
 * updateOnlineStatuses, which edit that copy and then notify the RecyclerView. Row taps and menu
 * choices go to the single PhrendListener, which is read at the time of the event. A listener set
 * after binding therefore still receives them, and a null one makes them do nothing.
 */
package com.melnevia.screens.chat.phrends;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.chat.model.Availability;
import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat list. A tap opens the chat; a long press offers profile, hide, report and block.
 */
class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.ChatViewHolder> {

    private final Context context;
    private final List<Chat> chats;
    private final Drawable placeholder;
    private PhrendListener listener;

    ChatsAdapter(Context context, List<Chat> chats, Drawable placeholder) {
        this.context = context;
        // Copies the list, so later changes to the caller's list do not reach the adapter and
        // removals here do not touch the caller's list.
        this.chats = new ArrayList<>(chats);
        this.placeholder = placeholder;
    }

    void setListener(PhrendListener listener) {
        this.listener = listener;
    }

    /**
     * Writes a page from the given position on: rows already there are replaced, the rest appended.
     */
    void updateChats(int position, List<Chat> page) {
        // Example: with 3 rows, position 2 and a page of 3 chats, row 2 is replaced and two rows
        // are appended, giving 5. A position past the end still appends at the end, so no gap is
        // left. An empty page only triggers the refresh.
        for (Chat chat : page) {
            if (position < chats.size()) {
                chats.set(position, chat);
            } else {
                chats.add(chat);
            }
            position++;
        }
        notifyDataSetChanged();
    }

    void removeChat(long chatId) {
        // Only the first row with the id is removed, with a single-item notification. An unknown
        // id changes nothing and sends no notification.
        for (int i = 0; i < chats.size(); i++) {
            if (chats.get(i).getId() == chatId) {
                chats.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    void updateOnlineStatuses(List<Availability> availabilities) {
        // Every chat is checked against every availability. Where several entries carry the same
        // user id, the last one wins, and chats with no entry keep their state. The PhrendUser
        // objects are changed in place, so the change is shared with the list the adapter was
        // built from, since only the list itself was copied.
        for (Chat chat : chats) {
            for (Availability availability : availabilities) {
                if (chat.getPhrendUser().getId() == availability.getUserId()) {
                    chat.getPhrendUser().setActive(availability.isActive());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_phrend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        Chat chat = chats.get(position);
        PhrendUser user = chat.getPhrendUser();
        holder.name.setText(user.getName());
        holder.lastMessage.setText(chat.getTrimmedLastMessageContent());
        holder.online.setVisibility(user.isActive() ? View.VISIBLE : View.GONE);
        // A zero or negative count shows no text rather than 0.
        holder.unread.setText(chat.getUnreadMessages() > 0 ? String.valueOf(chat.getUnreadMessages()) : null);
        // The placeholder shows while the image loads and also replaces an image that fails to
        // load.
        Glide.with(context)
                .load(user.getIconPath())
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(holder.avatar);
        // Listeners are reset on every bind, so a recycled row always acts on the chat now shown
        // in it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhrendAdded(chat);
            }
        });
        holder.itemView.setOnLongClickListener(v -> showOptions(v, chat));
    }

    private boolean showOptions(View anchor, Chat chat) {
        // Returning false leaves the long press unconsumed, so no menu opens without a listener.
        if (listener == null) {
            return false;
        }
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.inflate(R.menu.chat_option_menu);
        // option_chat_edit_note is taken out of the inflated chat_option_menu, so only the
        // remaining options appear.
        menu.getMenu().removeItem(R.id.option_chat_edit_note);
        menu.setOnMenuItemClickListener(item -> {
            PhrendUser user = chat.getPhrendUser();
            // View profile passes the user's id and slug, hide and block pass the whole chat, and
            // report passes only the user id. Any other item is still reported as handled.
            switch (item.getItemId()) {
                case R.id.option_view_profile:
                    listener.onPhrendRenamed(user.getId(), user.getSlug());
                    break;
                case R.id.option_hide_chat:
                    listener.onPhrendUpdated(chat);
                    break;
                case R.id.option_report:
                    listener.onPhrendDeleted(user.getId());
                    break;
                case R.id.option_block:
                    listener.onBlockUser(chat);
                    break;
            }
            return true;
        });
        menu.show();
        return true;
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final ImageView online;
        final TextView name;
        final TextView lastMessage;
        final TextView unread;

        ChatViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.chat_item_avatar);
            online = itemView.findViewById(R.id.chat_item_online);
            name = itemView.findViewById(R.id.chat_item_name);
            lastMessage = itemView.findViewById(R.id.chat_item_last_message);
            unread = itemView.findViewById(R.id.chat_item_unread);
        }
    }
}
