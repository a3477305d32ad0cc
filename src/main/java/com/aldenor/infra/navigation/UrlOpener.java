/*
 * Builds an ACTION_VIEW intent from its URL and hands it to the registered IntentDispatcher, which
 * starts it and hides the lock screen. execute ignores its context and data and does the same.
 */
package com.aldenor.infra.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.actions.ContextAction;

/**
 * Opens a URL in the browser, as an action or as a Runnable.
 */
public class UrlOpener implements ContextAction, Runnable {
    private final String url;
    private final boolean skipsLock;

    public UrlOpener(String url) {
        // Defaults to false, so the action does not skip the lock pattern.
        this(url, false);
    }

    public UrlOpener(String url, boolean skipsLock) {
        this.url = url;
        this.skipsLock = skipsLock;
    }

    @Override
    public void execute(Context context, Object data) {
        run();
    }

    @Override
    public boolean skipsLock() {
        return skipsLock;
    }

    @Override
    public void run() {
        DependencyManager.resolve(IntentDispatcher.class).dispatch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
