/*
 * Reports the outcome of a load as a status, optionally with data, message and detail strings.
 */
package com.melnevia.chat.model;

import lombok.Getter;

public class LoadResult {

    public enum LoadStatus {
        LOADED,
        LOADING,
        ERROR,
    }

    private String data;
    /**
     * Lombok generates getStatus() for this field, the only final one in the class.
     */
    @Getter private final LoadStatus status;
    private String message;
    private String detail;

    public LoadResult(LoadStatus state, String data, String message, String detail) {
        this.status = state;
        this.data = data;
        this.message = message;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Sets only the status, leaving data, message and detail null.
     */
    public LoadResult(LoadStatus status) {
        this.status = status;
    }
}
