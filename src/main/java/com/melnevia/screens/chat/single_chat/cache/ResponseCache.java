package com.melnevia.screens.chat.single_chat.cache;

import d.i.a.c.c_2;

import g.b.K;

/**
 * Looks up the response for a URL.
 */
public interface ResponseCache {
    K<c_2> get(String url);
}
