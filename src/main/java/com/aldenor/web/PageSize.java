package com.aldenor.web;

import android.util.DisplayMetrics;
import android.webkit.WebView;

/**
 * The size in pixels of the screen that a web view is on.
 */
public class PageSize {
    private final int width;
    private final int height;

    public PageSize(WebView webView) {
        DisplayMetrics metrics = webView.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
