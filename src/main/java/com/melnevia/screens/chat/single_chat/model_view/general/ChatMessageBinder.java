/*
 * Fills a recycled chat message row from one Message2. bind is the only entry point: it picks the
 * text or photo helper by the message's class type, then sets the status indicators, the link
 * preview and the click, long-click and touch listeners. Most view state is rewritten on each
 * call, so a reused holder drops the previous message's look. Photos load asynchronously through
 * Glide, and the request listener hides the local overlay and the image progress bar once a remote
 * load ends.
 */
package com.melnevia.screens.chat.single_chat.model_view.general;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melnevia.R;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageType;
import com.melnevia.util.TextHelper;

/**
 * Static helper only; the private constructor blocks instantiation.
 */
final class ChatMessageBinder {

    private ChatMessageBinder() {
    }

    /**
     * The context for animations and Glide comes from the text view of the holder.
     * shouldDisplayBubbleView only toggles the bubble and never changes which content is shown. If
     * getMessageClassType() is null, neither helper runs, and the text and photo views keep
     * whatever visibility the previous bind left them.
     */
    static void bind(final ChatMessageHolder holder, Message2 message, boolean shouldDisplayBubbleView,
                     View.OnClickListener onPhotoClickListener, View.OnClickListener onBubbleClickListener,
                     View.OnClickListener onResendClickListener, View.OnLongClickListener onLongClickListener,
                     View.OnTouchListener onTouchListener) {
        Context context = holder.messageTextView.getContext();
        // This is hidden first because only bindPhotoMessage, with a non-empty local caption,
        // turns it back on. Without this step a recycled row could keep showing a stale local
        // preview.
        holder.messagePhotoLocalImageView.setVisibility(View.GONE);
        if (message.getMessageClassType() != null) switch (message.getMessageClassType()) {
            case MESSAGE:
                bindTextMessage(holder, message);
                break;
            case PHOTO_MESSAGE:
                bindPhotoMessage(holder, message, context);
                break;
        }

        holder.messageBubble.setVisibility(shouldDisplayBubbleView ? View.VISIBLE : View.GONE);
        // These are three exclusive states. Loading shows only the spinner, failed shows the
        // failure icon and the resend control, and any other case hides all three. Loading wins
        // when both flags are true.
        if (message.isLoading()) {
            holder.messageProgressBar.setVisibility(View.VISIBLE);
            holder.messageFailedImageView.setVisibility(View.GONE);
            holder.messageProgressView.setVisibility(View.GONE);
        } else if (message.isFailed()) {
            holder.messageProgressBar.setVisibility(View.GONE);
            holder.messageFailedImageView.setVisibility(View.VISIBLE);
            holder.messageProgressView.setVisibility(View.VISIBLE);
        } else {
            holder.messageProgressBar.setVisibility(View.GONE);
            holder.messageFailedImageView.setVisibility(View.GONE);
            holder.messageProgressView.setVisibility(View.GONE);
        }

        LoadResult loadResult = message.getPreviewData();
        // The link preview applies to plain text messages only, so a photo message that carries
        // preview data still hides it.
        if (loadResult != null && message.getMessageClassType() == MessageType.MESSAGE) {
            holder.mPreviewLinkView.setVisibility(View.VISIBLE);
            holder.mPreviewLinkView.render(loadResult);
        } else {
            holder.mPreviewLinkView.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every bind, nulls included, so a recycled row never keeps
        // callbacks that belong to another message.
        holder.messagePhotoImageView.setOnClickListener(onPhotoClickListener);
        // Wraps the resend callback so that the same tap also spins the control. The callback runs
        // before the rotate animation starts.
        holder.messageProgressView.setOnClickListener(view -> {
            onResendClickListener.onClick(view);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            holder.messageProgressView.startAnimation(animation);
        });
        holder.messageBubble.setOnClickListener(onBubbleClickListener);
        holder.messageBlockRelativeLayout.setOnLongClickListener(onLongClickListener);
        holder.messageTextView.setOnLongClickListener(onLongClickListener);

        holder.messageTextView.setOnTouchListener(onTouchListener);
    }

    private static void bindTextMessage(ChatMessageHolder holder, Message2 message) {
        holder.messageTextView.setVisibility(View.VISIBLE);
        holder.messagePhotoImageView.setVisibility(View.GONE);

        // The parsed HTML is set even when clickable text exists, and the branch below picks the
        // final text. With clickable text "Open", the view ends up showing "Open" rather than the
        // HTML.
        Spanned htmlContent = TextHelper.fromHtml(message.getContent());
        holder.messageTextView.setText(htmlContent);

        if (!TextUtils.isEmpty(message.getClickableText())) {
            holder.messageTextView.setText(message.getClickableText());
        } else {
            holder.messageTextView.setText(htmlContent);
        }
    }

    private static void bindPhotoMessage(final ChatMessageHolder holder, Message2 message, Context context) {
        holder.messageTextView.setVisibility(View.GONE);
        holder.messagePhotoImageView.setVisibility(View.VISIBLE);

        // Without a caption the remote load is skipped and the placeholder is shown instead.
        if (message.hasPhotoCaption()) {
            // The local image is shown as an overlay while the remote caption loads. The listener
            // below hides it again once that load ends, whether it succeeds or fails.
            if (!TextUtils.isEmpty(message.getLocalImageCaption())) {
                holder.messagePhotoLocalImageView.setVisibility(View.VISIBLE);
                loadImage(message.getLocalImageCaption(), holder.messagePhotoLocalImageView);
            }

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.chat_image_placeholder)
                    .dontAnimate()
                    .error(R.drawable.chat_image_placeholder)
                    .priority(Priority.NORMAL);

            RequestManager glideRequests = Glide.with(context);
            final RequestBuilder<Drawable> request = glideRequests
                    .load(message.getCaption())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object object, Target<Drawable> target, boolean isFirstResource) {
                            holder.messageImageProgressBar.setVisibility(View.GONE);
                            holder.messagePhotoLocalImageView.setVisibility(View.GONE);
                            // Returning false leaves Glide to apply the error drawable itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            holder.messageImageProgressBar.setVisibility(View.GONE);
                            holder.messagePhotoLocalImageView.setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable into the target as
                            // usual.
                            return false;
                        }
                    });

            request.apply(requestOptions).into(holder.messagePhotoImageView);

        } else {
            // Clearing cancels any pending request on this recycled view, so an older photo load
            // cannot finish later and replace the placeholder.
            Glide.with(context).clear(holder.messagePhotoImageView);
            holder.messagePhotoImageView.setImageResource(R.drawable.chat_image_placeholder);
        }
    }

    /**
     * Uses the same centre-crop, placeholder and error drawable as the remote photo but attaches
     * no listener, so nothing reacts when this load completes.
     */
    private static void loadImage(String resulMedia, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform()
                .placeholder(R.drawable.chat_image_placeholder)
                .dontAnimate()
                .error(R.drawable.chat_image_placeholder)
                .priority(Priority.NORMAL);

        RequestBuilder<Drawable> loadThumbnail = Glide.with(imageView.getContext())
                .load(resulMedia)
                .apply(requestOptions);

        loadThumbnail
                .into(imageView);
    }
}
