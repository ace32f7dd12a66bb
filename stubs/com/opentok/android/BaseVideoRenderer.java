// Stand-in for the OpenTok video host's renderer (not served here): no frames are drawn, so
// styles are accepted and have no effect.
package com.opentok.android;

public class BaseVideoRenderer {

    public void setStyle(String key, String value) {
    }
}
