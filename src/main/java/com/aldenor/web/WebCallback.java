package com.aldenor.web;

/**
 * What a web page screen does for its page; the JsBridge forwards the page's calls here.
 */
public interface WebCallback {
    void onLayoutChanged(int left, int top, int right, int bottom, int newSheet);

    void onTitleChanged(String title);

    void onVisibilityChanged(boolean visible);

    void openUrl(String url);

    void loadUrlOnUi(String url);

    void onPageReady();

    PageSize getMaxSize();

    void setOrientation(boolean landscape, int width);

    ViewSize getPageSize();

    ViewSize getViewSize();

    PageSize getScreenSize();

    void onReset();

    boolean isReady();
}
