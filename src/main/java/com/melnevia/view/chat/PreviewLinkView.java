/*
 * A card showing a chat link preview: an image, a title, the link text and a progress bar. render
 * fills it from a LoadResult according to its status. Clicking the card opens the stored URL, and
 * only the LOADED status stores one.
 */
package com.melnevia.view.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.util.UrlOpener;

public class PreviewLinkView extends CardView implements View.OnClickListener {
    @BindView(R.id.chat_message_link_preview_image) ImageView mImage;
    @BindView(R.id.chat_message_link_preview_title) TextView mTitle;
    @BindView(R.id.chat_message_link_preview_link) TextView mLink;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    /**
     * Non-null only after render() receives a LOADED result; onClick reads it.
     */
    private String linkUrl;

    public PreviewLinkView(Context context) {
        super(context);
        init(context);
    }

    public PreviewLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreviewLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        FrameLayout.inflate(context, R.layout.view_message_link_preview, this);
        ButterKnife.bind(this);
        // The whole card is the click target, so a tap anywhere on it can open the link.
        setOnClickListener(this);
    }

    /**
     * Only the LOADED status sets linkUrl. Every other status clears it, blanks the title, link and image,
     * and shows the spinner only while LOADING.
     */
    public void render(LoadResult loadResult) {
        LoadResult.LoadStatus status = loadResult.getStatus();
        if (status == LoadResult.LoadStatus.LOADED) {
            mProgressBar.setVisibility(GONE);
            // The URL comes from getMessage, the title from getData and the image from getDetail.
            linkUrl = loadResult.getMessage();
            mTitle.setText(loadResult.getData());
            mLink.setText(linkUrl);
            Glide.with(getContext())
                    .load(loadResult.getDetail())
                    .apply(RequestOptions.placeholderOf(R.drawable.chat_image_placeholder))
                    .into(mImage);
        } else {
            mProgressBar.setVisibility((status == LoadResult.LoadStatus.LOADING) ? VISIBLE : GONE);
            // Cancels any image request still running, so a late load cannot replace the
            // placeholder.
            Glide.with(getContext()).clear(mImage);
            mImage.setImageResource(R.drawable.chat_image_placeholder);
            mTitle.setText("");
            mLink.setText("");
            linkUrl = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps before anything has loaded, after a non-LOADED render, or when a LOADED
        // result has an empty message.
        if (!TextUtils.isEmpty(linkUrl)) {
            UrlOpener.openUrl(getContext(), linkUrl);
        }
    }
}
