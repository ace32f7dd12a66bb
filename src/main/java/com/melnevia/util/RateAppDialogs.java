/*
 * Shows the app-rating dialogs and records the user's answers in AppPrefs. showRateAppStartDialog
 * asks first: yes leads to showRateAppPrompt, while its cancel listener opens the feedback dialog
 * and sets KEY_DISMISS_RATE_DIALOG. The prompt opens the store on yes, and its cancel listener
 * stores a temporary dismissal that lasts 14 days. showRateAppDialog is a separate flow that sets
 * the dismissal flag before showing and clears it again if the user picks the later option.
 */
package com.melnevia.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.dialog.feedback.FeedbackDialog;

import java.util.Calendar;

public final class RateAppDialogs {

    /**
     * Days added to the current time when the prompt is cancelled, to form
     * KEY_DISMISS_RATE_DIALOG_UNTIL_TIME.
     */
    private static final int RATE_DELAY_DAYS = 14;

    private static void openPlayStore(final Context context) {
        // Tries the store app's market scheme first and, if no activity handles it, falls back to
        // the web page for the same package id.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    private static void showFeedbackDialog(final FragmentManager fragmentManager) {
        FeedbackDialog.newInstance().show(fragmentManager, null);
    }

    public static void showRateAppDialog(final Context context, final FragmentManager fragmentManager) {
        // The flag is set before showing, so rating now or leaving the dialog without a choice
        // keeps it true; only the later action resets it.
        AppPrefs.putBoolean2(context, AppPrefs.KEY_DISMISS_RATE_DIALOG, true);
        InfoDialog infoDialog = InfoDialog.newInstanceWithActions(
                context.getString(R.string.rate_app_title_old),
                context.getString(R.string.rate_app_description_old),
                context.getString(R.string.rate_app_rate_now),
                context.getString(R.string.rate_app_later)
        );
        infoDialog.setActionListener(() -> openPlayStore(context))
                .setSecondActionListener(() -> {
                    // The later action zeroes the launch counter and clears the dismissal flag.
                    AppPrefs.putInt2(context, AppPrefs.KEY_APP_LAUNCH_COUNTER, 0);
                    AppPrefs.putBoolean2(context, AppPrefs.KEY_DISMISS_RATE_DIALOG, false);
                })
                .show(fragmentManager, null);
    }

    private static void showRateAppPrompt(final Context context, final FragmentManager fragmentManager) {
        InfoDialog infoDialog = InfoDialog.newInstanceWithActions(
                context.getString(R.string.rate_app_title),
                context.getString(R.string.rate_app_description),
                context.getString(R.string.yes),
                context.getString(R.string.no_thanks)
        );
        infoDialog.setActionListener(() -> {
            openPlayStore(context);
            // Choosing yes sets the permanent dismissal flag after opening the store.
            AppPrefs.putBoolean2(context, AppPrefs.KEY_DISMISS_RATE_DIALOG, true);
        }).setSecondActionListener(() -> {
            // The decline button calls onCancel(null) and then dismisses, instead of writing any
            // preferences itself.
            infoDialog.onCancel(null);
            infoDialog.dismiss();
        }).setCancelListener(dialog -> {
            AppPrefs.putBoolean2(context, AppPrefs.KEY_DISMISS_RATE_DIALOG_TEMP, true);
            Calendar calendar = Calendar.getInstance();
            // Day arithmetic on the calendar: cancelling at time T stores T plus 14 days, in epoch
            // milliseconds.
            calendar.add(Calendar.DAY_OF_MONTH, RATE_DELAY_DAYS);
            AppPrefs.putLong2(context, AppPrefs.KEY_DISMISS_RATE_DIALOG_UNTIL_TIME,
                    calendar.getTimeInMillis());
        }).show(fragmentManager, null);
    }

    public static void showRateAppStartDialog(final Context context, final FragmentManager fragmentManager) {
        InfoDialog infoDialog = InfoDialog.newInstanceWithOrientation(
                context.getString(R.string.rate_app_start_title),
                "",
                context.getString(R.string.yes),
                context.getString(R.string.no),
                true
        );
        // Yes moves on to the store prompt without setting any flag; the no button calls
        // onCancel(null) and dismisses.
        infoDialog.setActionListener(() -> showRateAppPrompt(context, fragmentManager))
                .setSecondActionListener(() -> {
                    infoDialog.onCancel(null);
                    infoDialog.dismiss();
                })
                .setCancelListener(dialogInterface -> {
                    // The cancel listener opens the feedback dialog and sets the permanent
                    // dismissal flag.
                    showFeedbackDialog(fragmentManager);
                    AppPrefs.putBoolean2(context, AppPrefs.KEY_DISMISS_RATE_DIALOG, true);
                })
                .show(fragmentManager, null);
    }
}
