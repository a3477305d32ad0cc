package com.aldenor.lockScreen.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebScreen's page client: a link away from the page loaded in the view goes to the screen's
 * openUrl, and a finished page makes the screen ready.
 */
class WebViewClientImpl extends WebViewClient {
    final WebScreen screen;

    WebViewClientImpl(WebScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.equals(view.getOriginalUrl())) {
            return false;
        }
        screen.openUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        screen.onPageReady();
    }
}
