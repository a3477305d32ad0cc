/*
 * Posts work to the main thread through one shared instance.
 */
package com.aldenor.infra.ui;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class UiThreadRunner {
    private static final UiThreadRunner instance = new UiThreadRunner();

    public static UiThreadRunner getInstance() {
        return instance;
    }

    public void post(Runnable runnable) {
        // A new Handler is made for each post, so the runnable runs later even when post is called
        // from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
