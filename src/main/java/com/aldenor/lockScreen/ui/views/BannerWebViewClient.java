package com.aldenor.lockScreen.ui.views;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides a banner's progress bar once its page has loaded, then fades the banner in.
 */
public class BannerWebViewClient extends WebViewClient {
    private final SwipeBannerLayout layout;

    public BannerWebViewClient(SwipeBannerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        layout.progressBar.setVisibility(View.GONE);
        layout.fadeIn();
    }
}
