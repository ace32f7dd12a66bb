/*
 * Base for selection listeners where the empty-selection event needs no handling, so subclasses
 * override only the selection callback.
 */
package com.melnevia.util.listeners;

import android.widget.AdapterView;

/**
 * Leaves only onItemSelected to implement; clearing the selection does nothing.
 */
public abstract class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
