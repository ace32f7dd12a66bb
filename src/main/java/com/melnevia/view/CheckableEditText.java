/*
 * An edit text that carries a checked flag and exposes it as the state_checked drawable state, so
 * state-list backgrounds and colors can react to it. setChecked and toggle change the flag, and
 * refreshDrawableState makes the framework rebuild the state set through onCreateDrawableState.
 */
package com.melnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatEditText;

public class CheckableEditText extends AppCompatEditText implements Checkable {
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean checked;


    public CheckableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so no drawable refresh happens.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
