package com.aldenor.web;

import android.webkit.JavascriptInterface;

/**
 * Joins a web screen's page to the screen: the page calls the bridge object (window.bridge), which
 * forwards to the screen's WebCallback.
 */
public class JsBridge {
    private final WebCallback callback;
    private final Bridge bridge = new Bridge();

    public JsBridge(WebCallback callback) {
        this.callback = callback;
    }

    public static String getName() {
        return "bridge";
    }

    public Object getBridge() {
        return bridge;
    }

    /** Readies the screen for a new page. */
    public void initialize() {
        callback.onReset();
    }

    /** The object the page sees. */
    public class Bridge {
        @JavascriptInterface
        public void openUrl(String url) {
            callback.openUrl(url);
        }

        @JavascriptInterface
        public void loadUrl(String url) {
            callback.loadUrlOnUi(url);
        }

        @JavascriptInterface
        public void ready() {
            callback.onPageReady();
        }

        @JavascriptInterface
        public int getWidth() {
            return callback.getViewSize().getWidth();
        }

        @JavascriptInterface
        public int getHeight() {
            return callback.getViewSize().getHeight();
        }
    }
}
