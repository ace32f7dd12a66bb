package com.renriro.composer.keyboard;

import androidx.annotation.K;

interface KeyboardStateListener {
    void onSoftInputStateChanged(boolean visible, @K int softInputMode);
}
