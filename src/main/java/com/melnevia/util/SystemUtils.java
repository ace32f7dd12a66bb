/*
 * Small wrappers over system services for the keyboard, clipboard, notification sound and screen
 * state. Each looks up its service at call time and keeps nothing.
 */
package com.melnevia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melnevia.MelneviaApplication;

public class SystemUtils {

    private SystemUtils() {
    }

    public static void hideKeyboard(View view) {
        // Any view in the window works, since the window token is what the request is tied to.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyToClipboard(String label, String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard; the label is a description, not the copied
        // content.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Plays the user's default notification sound once; nothing when none is set.
     */
    public static void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(MelneviaApplication.getInstance(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public static boolean isScreenOff(Context context) {
        // Inverts isInteractive, so any non-interactive state counts as off, not only a dark
        // screen.
        return !((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }
}
