/*
 * Serializable value for one linked account with its id, names, media count, Source and media
 * list; Lombok generates its getters, equals and hashCode.
 */
package com.melnevia.instagram.auth.model;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class Account implements Serializable {

    private final long accountId;
    private final String name;
    private final String username;
    private final int mediaCount;
    private final Source source;

    /**
     * The only non-final field, replaceable through setMedia, and it is part of equals and
     * hashCode, so changing it after the Account is in a hash set or map changes its hash.
     */
    private List<ChatMessageItem> media;

    public Account(long accountId, String name, String username, int mediaCount, Source source, List<ChatMessageItem> media) {
        this.accountId = accountId;
        this.name = name;
        this.username = username;
        this.mediaCount = mediaCount;
        this.source = source;
        this.media = media;
    }

    public void setMedia(List<ChatMessageItem> media) {
        this.media = media;
    }
}
