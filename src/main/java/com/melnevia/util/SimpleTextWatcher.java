package com.melnevia.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged is left for subclasses to implement. The other two callbacks do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
