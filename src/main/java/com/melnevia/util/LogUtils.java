/*
 * Static logging front end over Timber, and initLogging must run first, since Timber drops lines
 * while no tree is planted. logMessage and logInfo both log at info level, and debug and logDebug
 * both log at debug level. Each WithArgs variant fills in its placeholders first and then
 * delegates.
 */
package com.melnevia.util;

import android.content.Context;

import timber.log.Timber;

/**
 * Logs through Timber, tagged with the caller's simple class name. Messages take "{}" placeholders,
 * filled in order with the arguments.
 */
public class LogUtils {

    private LogUtils() {
    }

    /**
     * Plants a debug tree unless one is already planted, so repeated calls log each line once.
     */
    public static void initLogging(Context context) {
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static void logMessage(Class<?> source, String message) {
        Timber.tag(source.getSimpleName()).i(message);
    }

    public static void logMessageWithArgs(Class<?> source, String format, Object... args) {
        logMessage(source, format(format, args));
    }

    public static void logInfo(Class<?> source, String message) {
        Timber.tag(source.getSimpleName()).i(message);
    }

    public static void logInfoWithArgs(Class<?> source, String format, Object... args) {
        logInfo(source, format(format, args));
    }

    public static void logDebug(Class<?> source, String message) {
        Timber.tag(source.getSimpleName()).d(message);
    }

    public static void logDebugWithArgs(Class<?> source, String format, Object... args) {
        logDebug(source, format(format, args));
    }

    public static void debug(Class<?> source, String message) {
        logDebug(source, message);
    }

    public static void logError(Class<?> source, String message, Throwable throwable) {
        Timber.tag(source.getSimpleName()).e(throwable, message);
    }

    /**
     * Surplus placeholders stay as "{}"; surplus arguments are dropped.
     */
    static String format(String format, Object... args) {
        StringBuilder result = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            // Each search starts after the previous placeholder, and arguments go only into the
            // output, so a "{}" inside an argument is never replaced.
            int index = format.indexOf("{}", start);
            if (index < 0) {
                break;
            }
            // A null argument prints as "null".
            result.append(format, start, index).append(arg);
            start = index + 2;
        }
        // Example: "a {} b {}" with 1 gives "a 1 b {}", and "x {}" with 1 and 2 gives "x 1".
        return result.append(format.substring(start)).toString();
    }
}
