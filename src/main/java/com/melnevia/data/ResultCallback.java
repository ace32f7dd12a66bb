/*
 * Callback interface with separate hooks for each item, for load completion carrying an ApiError,
 * and for cancellation.
 */
package com.melnevia.data;

import com.melnevia.model.profile.error.ApiError;

public interface ResultCallback<T> {


    void onItem(T obj);

    void onLoaded(ApiError error);

    void onCancelled();
}
