/*
 * Callback through which the keyboard controller reports opening and closing.
 */
package com.renriro.composer.keyboard;

import androidx.annotation.Px;

interface KeyboardStateListener {
    void onSoftInputStateChanged(boolean visible, @Px int softInputMode);
}
