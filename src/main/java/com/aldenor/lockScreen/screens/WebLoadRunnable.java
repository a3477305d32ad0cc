package com.aldenor.lockScreen.screens;

/**
 * Loads a URL in a WebScreen's web view, on the thread it is posted to.
 */
class WebLoadRunnable implements Runnable {
    final WebScreen screen;
    final String url;

    WebLoadRunnable(WebScreen screen, String url) {
        this.screen = screen;
        this.url = url;
    }

    @Override
    public void run() {
        screen.webView.loadUrl(url);
    }
}
