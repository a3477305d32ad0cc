package com.aldenor.utils;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.aldenor.lockScreen.actions.DismissAction;

/**
 * The "lsapi" object that pages in the lock screen's web views call.
 */
public class LockScreenAPI {
    private final WebView webView;

    public LockScreenAPI(WebView webView) {
        this.webView = webView;
    }

    /** Unlocks: the lock screen is dismissed. */
    @JavascriptInterface
    public void unlock() {
        new DismissAction().execute(webView.getContext(), null);
    }
}
