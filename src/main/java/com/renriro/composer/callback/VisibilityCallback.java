/*
 * Single callback that reports a new visible or hidden state.
 */
package com.renriro.composer.callback;

public interface VisibilityCallback {

    void onVisibilityChanged(boolean visible);

}
