package com.aldenor.web;

import android.webkit.WebView;

/**
 * The size in pixels of a web view.
 */
public class ViewSize {
    private final int width;
    private final int height;

    public ViewSize(WebView webView) {
        width = webView.getWidth();
        height = webView.getHeight();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
