/*
 * Describes one date header row in the chat list. The model holds a ChatDateItem and inflates
 * item_message_date. Its holder finds the TextView, and bind fills it with the item's date text.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.melnevia.R;
import com.melnevia.screens.chat.single_chat.items.ChatDateItem;

@EpoxyModelClass
public class ChatDateItemView extends EpoxyModelWithHolder<ChatDateItemView.DateHeaderViewHolder> {

    @EpoxyAttribute
    ChatDateItem chatDateItem;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_message_date;
    }

    @Override
    public void bind(DateHeaderViewHolder holder) {
        holder.mDateHeaderText.setText(chatDateItem.getDateText());
    }

    @Override
    protected DateHeaderViewHolder createNewHolder(@NonNull ViewParent parent) {
        return new DateHeaderViewHolder();
    }

    /**
     * createNewHolder makes it empty; its view is looked up only when bindView runs on the
     * inflated row.
     */
    static class DateHeaderViewHolder extends EpoxyHolder {

        @BindView(R.id.message_date_header)
        TextView mDateHeaderText;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
