/*
 * Builder interface for the Epoxy model of a search grid cell; each setter returns the builder so
 * calls can chain. It takes the searched user, an id, an optional layout and span override, a
 * click listener and several model listeners.
 */
package com.melnevia.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.network.api_model.search.response.SearchedUser;

public interface SquareSearchGridItemViewModelBuilder {
    /**
     * Supplies the user whose photo the cell shows; it must not be null.
     */
    SquareSearchGridItemViewModelBuilder user(@NonNull SearchedUser searchedUser);

    /*Epoxy configs*/
    SquareSearchGridItemViewModelBuilder id(long id);

    /**
     * Epoxy needs ids that are unique and stable within a list. These overloads build that id from
     * two numbers, a string key, several keys or several numbers.
     */
    SquareSearchGridItemViewModelBuilder id(long id1, long id2);

    SquareSearchGridItemViewModelBuilder id(@Nullable CharSequence key);

    SquareSearchGridItemViewModelBuilder id(@Nullable CharSequence key, long id2);

    SquareSearchGridItemViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    SquareSearchGridItemViewModelBuilder id(@Nullable Number... ids);

    /**
     * Overrides the model's default layout resource.
     */
    SquareSearchGridItemViewModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Lets the grid decide how many spans this cell takes. Because the cell is square, that span
     * count also decides its height.
     */
    SquareSearchGridItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener becomes the cell's click listener through setClickListener.
     */
    SquareSearchGridItemViewModelBuilder onClick(@NonNull View.OnClickListener onClick);

    /**
     * Each listener setter registers one callback on the model and returns the builder.
     */
    SquareSearchGridItemViewModelBuilder setOnBindListener(@NonNull OnModelClickListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener);

    SquareSearchGridItemViewModelBuilder setOnUnbindListener(OnModelVisibilityStateChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener);

    SquareSearchGridItemViewModelBuilder setOnVisibilityChangedListener(OnModelBoundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener);

    SquareSearchGridItemViewModelBuilder setOnVisibilityStateChangedListener(OnModelUnboundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener);

    SquareSearchGridItemViewModelBuilder setOnModelClickListener(OnModelVisibilityChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener);

}
