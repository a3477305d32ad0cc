package com.aldenor.bridge;

import com.aldenor.web.PageSize;

/**
 * What a banner does for its page; the JsBridge forwards the page's calls here.
 */
public interface BannerListener {
    void setInteractionEnabled(boolean enabled);

    void open(String url);

    void navigate(String url);

    PageSize getMaxSize();

    PageSize getScreenSize();

    void close();

    boolean isViewable();

    void setOrientation(boolean portrait, int active);
}
