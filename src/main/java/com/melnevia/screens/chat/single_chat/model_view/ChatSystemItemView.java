/*
 * Renders a system message in the chat list as italic text with tappable links. The text is either
 * the message's clickable text or its processed content parsed as HTML. Outgoing messages show a
 * bubble image pinned to the end of the row, and a link preview appears only for plain messages
 * that carry preview data. The holder finds its views and resources once per row view and keeps
 * the text view's starting typeface, so restyling a reused row starts from it. Taps on the bubble
 * go to the listener set on the model.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.melnevia.R;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageType;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.util.TextHelper;
import com.melnevia.view.chat.PreviewLinkView;

@EpoxyModelClass
public class ChatSystemItemView extends EpoxyModelWithHolder<ChatSystemItemView.ChatSystemHolder> {

    @EpoxyAttribute
    Message2 message;
    @EpoxyAttribute
    PhrendUser user;
    @EpoxyAttribute
    boolean isOutgoing;
    @EpoxyAttribute
    long messageId;
    /**
     * DoNotHash leaves this listener out of the model's equals and hashCode, so a new listener
     * instance alone does not count as a changed row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener bubbleClickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_message_system;
    }

    @Override
    public void bind(ChatSystemHolder holder) {
        // Applies italic to the typeface captured in bindView rather than the view's current one,
        // so a recycled row is styled from the same base each time.
        holder.mMessageTextView.setTypeface(holder.getTypeface(), Typeface.ITALIC);
        holder.mMessageTextView.setLinkTextColor(holder.mReceiveMessageColor);
        // The trailing space is added before HTML parsing, and the result is used only when there
        // is no clickable text.
        final String processedContent = message.getProcessedContent() + " ";

        holder.mMessageTextView.setLinkTextColor(holder.mPrimaryColor);
        // Links show mPrimaryColor, the last color set, and LinkMovementMethod makes them respond
        // to taps.
        holder.mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Non-empty clickable text wins and is set as it is. A null or empty value makes
        // TextUtils.isEmpty true, so the HTML path runs instead.
        if (!TextUtils.isEmpty(message.getClickableText())) {
            holder.mMessageTextView.setText(message.getClickableText());
        } else {

            Spanned spanned = TextHelper.fromHtml(processedContent);
            holder.mMessageTextView.setText(spanned);

        }

        if (isOutgoing) {
            holder.mMessageBubble.setVisibility(View.VISIBLE);
            // Pins the bubble to the parent's end edge and drops any start rule; both rules
            // together would stretch it across the row.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mMessageBubble.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
        } else {
            holder.mMessageBubble.setVisibility(View.GONE);
        }

        LoadResult previewData = message.getPreviewData();
        // Both conditions are needed. In every other case the preview is hidden, so a reused row
        // drops an earlier preview.
        if (previewData != null && message.getMessageClassType() == MessageType.MESSAGE) {
            holder.mPreviewLinkView.setVisibility(View.VISIBLE);
            holder.mPreviewLinkView.render(previewData);
        } else {
            holder.mPreviewLinkView.setVisibility(View.GONE);
        }

        // A null listener clears any listener left from an earlier bind of a reused row.
        holder.mMessageBubble.setOnClickListener(bubbleClickListener);
    }

    @Override
    protected ChatSystemHolder createNewHolder(@NonNull ViewParent parent) {
        return new ChatSystemHolder();
    }

    static class ChatSystemHolder extends EpoxyHolder {

        @BindView(R.id.message_text)
        TextView mMessageTextView;

        @BindView(R.id.message_block)
        RelativeLayout mMessageBlockRelativeLayout;

        @BindView(R.id.message_bubbles)
        ImageView mMessageBubble;

        @BindView(R.id.chat_message_preview_link)
        PreviewLinkView mPreviewLinkView;

        @BindColor(R.color.battleship_grey)
        int mReceiveMessageColor;
        @BindColor(R.color.bluey_grey)
        int mMessageSystemTextColor;
        @BindColor(R.color.colorPrimary)
        int mPrimaryColor;

        @BindDimen(R.dimen.message_end_padding)
        int mMessageEndPadding;
        @BindDimen(R.dimen.message_default_padding)
        int mMessageDefaultPadding;
        /**
         * Read right after the views are bound, before bind has applied italic.
         */
        private Typeface typeface;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
            typeface = mMessageTextView.getTypeface();
        }

        Typeface getTypeface() {
            return typeface;
        }
    }
}
