/*
 * Request body with a single note string, serialized under the key note.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

public class NotePayload {
    @SerializedName("note")
    private String note;

    public NotePayload(String note) {
        this.note = note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
