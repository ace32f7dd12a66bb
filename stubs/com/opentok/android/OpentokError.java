// Stand-in for the OpenTok video host's OpentokError (not served here).
package com.opentok.android;

public class OpentokError {

    private final String message;

    OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
