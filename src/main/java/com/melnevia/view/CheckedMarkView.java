/*
 * A checked text view whose toggle also shows a white check-mark icon on the left when checked,
 * and clears the compound drawables when unchecked.
 */
package com.melnevia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.melnevia.R;

public class CheckedMarkView extends AppCompatCheckedTextView {
    public CheckedMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        super.toggle();
        // The state is read after super.toggle has flipped it, so the icon matches the new state.
        // Calling setChecked alone does not change the icon here.
        if (isChecked()) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_check_mark_white), null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
