/*
 * An EditText for a price amount that rewrites typed text through a price pattern, keeps the caret
 * off position 0 and caps the length. The watcher's rewrite calls setText, which truncates to
 * maxLength and fires the watcher again. Further passes stop only when the rewritten text begins
 * with "$".
 */
package com.melnevia.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.melnevia.R;
import com.melnevia.util.SimpleTextWatcher;

public class PromotionEditText extends AppCompatEditText {
    public PromotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLength = context.getResources().getInteger(R.integer.promotion_edit_text_max_length);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Text already starting with "$" is left alone, except a lone "$", which is
                // cleared so that deleting the last digit empties the field.
                if (s.toString().startsWith("$")) {
                    if (s.length() == 1) setText("");
                } else if (!TextUtils.isEmpty(s)) {
                    setText(getResources().getString(R.string.price_with_cents_pattern, s));
                    // Moves the caret to the end of the rewritten text.
                    setSelection(getText().length());
                }
            }
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is seen here before the input method consumes it, so focus is dropped. The event
        // still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) clearFocus();
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // When there is text, a caret at the very start is pushed to 1, after the first character,
        // so input cannot go before it.
        if (!TextUtils.isEmpty(getText()) && selStart==0&&selEnd==0) {
            setSelection(1);
        }
    }

    /**
     * Static, so every instance shares the value most recently read from the resource by a
     * constructor.
     */
    private static int maxLength;

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Longer text is cut to its first maxLength characters; with maxLength 8, a 10-character
        // string keeps characters 0 to 7.
        if(text != null && text.length() > maxLength) {
            text = text.subSequence(0, maxLength);
        }
        super.setText(text, type);
    }
}
