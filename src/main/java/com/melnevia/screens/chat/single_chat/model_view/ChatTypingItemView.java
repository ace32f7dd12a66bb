/*
 * Shows the typing indicator row in the chat list. The model has no attributes and inflates
 * item_chat_typing, and every bind puts the localized typing label into the TypingText view. Its
 * holder looks up the view and label once, when bindView runs on the inflated row.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.melnevia.R;
import com.melnevia.view.chat.TypingText;

@EpoxyModelClass
public class ChatTypingItemView extends EpoxyModelWithHolder<ChatTypingItemView.TypingViewHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_chat_typing;
    }

    @Override
    public void bind(TypingViewHolder holder) {
        // The label is set again on every bind, so a recycled row shows it whatever text it held
        // before.
        holder.mTypingText.setText(holder.mTypingString);
    }

    @Override
    protected TypingViewHolder createNewHolder(@NonNull ViewParent parent) {
        return new TypingViewHolder();
    }

    static class TypingViewHolder extends EpoxyHolder {

        @BindView(R.id.chat_typing_indicator)
        TypingText mTypingText;
        @BindString(R.string.single_chat_typing)
        String mTypingString;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
