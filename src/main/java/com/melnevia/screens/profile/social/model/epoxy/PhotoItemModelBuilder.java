/*
 * Defines the chainable setters for a photo tile in an Epoxy grid. Each method sets one part of
 * the tile (the photo item, a click handler, a bind, unbind or visibility listener, the id, layout
 * or span size) and returns the builder so calls can be chained. PhotoItemModel_ is the
 * implementation: its setters record the change and then return itself.
 */
package com.melnevia.screens.profile.social.model.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.instagram.auth.model.ChatMessageItem;

public interface PhotoItemModelBuilder {

    PhotoItemModelBuilder photo(ChatMessageItem photo);

    /**
     * Takes a plain view listener. In PhotoItemModel_ this writes the same field as onClick, so
     * whichever of the two is called last decides the handler.
     */
    PhotoItemModelBuilder clickListener(View.OnClickListener clickListener);

    PhotoItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PhotoItemModel_, PhotoItemModel.PhotoViewHolder> listener);

    /**
     * All id overloads forward to the inherited EpoxyModel id methods, and Epoxy uses the
     * resulting id to match models across updates.
     */
    PhotoItemModelBuilder id(@Nullable Number... ids);

    PhotoItemModelBuilder onUnbind(OnModelUnboundListener<PhotoItemModel_, PhotoItemModel.PhotoViewHolder> listener);

    PhotoItemModelBuilder id(long id);

    PhotoItemModelBuilder onBind(OnModelBoundListener<PhotoItemModel_, PhotoItemModel.PhotoViewHolder> listener);

    PhotoItemModelBuilder id(@Nullable CharSequence id);

    PhotoItemModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    PhotoItemModelBuilder id(long id, long id2);

    PhotoItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    PhotoItemModelBuilder id(@Nullable CharSequence id, long id2);

    PhotoItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhotoItemModel_, PhotoItemModel.PhotoViewHolder> listener);

    PhotoItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Takes a listener that is also passed the model and holder. A null listener clears any
     * handler set earlier by clickListener.
     */
    PhotoItemModelBuilder onClick(OnModelClickListener<PhotoItemModel_, PhotoItemModel.PhotoViewHolder> listener);
}
