/*
 * Holds one pickable album photo as a plain value. Only the selection flag can change after
 * construction, and the Lombok-generated equals and hashCode read that flag along with the three
 * strings.
 */
package com.melnevia.instagram.auth.model;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * One photo offered by a social album: its id there, the full-size and thumbnail URLs, and
 * whether the user has picked it. Equal items match in all four.
 */
@EqualsAndHashCode
public class ChatMessageItem implements Serializable {

    private final String id;
    private final String url;
    private final String thumbUrl;
    /**
     * Flipping this changes equals and hashCode, so an item must not be toggled while it is a key
     * in a hash-based set or map.
     */
    private boolean selected;

    public ChatMessageItem(String id, String url, String thumbUrl, boolean selected) {
        this.id = id;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    /**
     * The id, as the key of the photo's row in a list.
     */
    public CharSequence getItemId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
