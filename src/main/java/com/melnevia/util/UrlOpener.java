/*
 * openUrl checks canHandle before starting, while openAppSettings starts without a check.
 * getStatusBarHeight and setStatusBarTransparent are meant to be used on the same activity.
 */
package com.melnevia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import com.melnevia.MelneviaApplication;

/**
 * Hands URLs and settings pages to other apps, and lays activities out under the status bar.
 */
public class UrlOpener {

    private UrlOpener() {
    }

    /**
     * Does nothing when no installed app can show the URL.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (canHandle(intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens this app's page in the system settings, where the user grants denied permissions.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Added even for activity contexts, so the settings screen always opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean canHandle(Intent intent) {
        // Resolved through the application's package manager, so the answer does not depend on the
        // caller's context.
        return intent.resolveActivity(MelneviaApplication.getInstance().getPackageManager()) != null;
    }

    /**
     * 0 when the platform declares no status bar height.
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks up the framework's own dimension by name, and a missing resource gives id 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The content is drawn under a transparent status bar, so views at the top need a margin of
     * getStatusBarHeight.
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
