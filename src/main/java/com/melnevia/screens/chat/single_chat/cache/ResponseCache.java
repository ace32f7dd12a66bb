/*
 * Declares a lookup that returns a Single of c_2 for a given URL string.
 */
package com.melnevia.screens.chat.single_chat.cache;

import d.i.a.c.c_2;

import io.reactivex.Single;

public interface ResponseCache {
    Single<c_2> get(String url);
}
