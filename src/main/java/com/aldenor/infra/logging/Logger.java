/*
 * Maps each level method onto the matching android.util.Log call; log and debug both write at
 * debug level.
 */
package com.aldenor.infra.logging;

import android.util.Log;

/**
 * The app's log, written to the Android log under one tag.
 */
public class Logger {
    public static final String TAG = "LockScreen";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Puts the context first: error("timeout", "Upload") writes "Upload: timeout".
     */
    public static void error(String message, String context) {
        Log.e(TAG, context + ": " + message);
    }

    /**
     * The throwable comes first here, unlike Log.e; its stack trace is written after the message.
     */
    public static void error(Throwable error, String message) {
        Log.e(TAG, message, error);
    }
}
