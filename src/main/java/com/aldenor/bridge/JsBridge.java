package com.aldenor.bridge;

import android.webkit.JavascriptInterface;

/**
 * Joins a banner's page to the banner: the page calls the interface object (window.banner), which
 * forwards to the BannerListener.
 */
public class JsBridge {
    private final BannerListener listener;
    private final Interface javascriptInterface = new Interface();

    public JsBridge(BannerListener listener) {
        this.listener = listener;
    }

    public static String getInterfaceName() {
        return "banner";
    }

    public Object getJavascriptInterface() {
        return javascriptInterface;
    }

    /** Readies the banner for a new page, which may use it again even if the last one turned it off. */
    public void prepare() {
        listener.setInteractionEnabled(true);
    }

    /** The object the page sees. */
    public class Interface {
        @JavascriptInterface
        public void open(String url) {
            listener.open(url);
        }

        @JavascriptInterface
        public void navigate(String url) {
            listener.navigate(url);
        }

        @JavascriptInterface
        public void close() {
            listener.close();
        }

        @JavascriptInterface
        public void setInteractionEnabled(boolean enabled) {
            listener.setInteractionEnabled(enabled);
        }

        @JavascriptInterface
        public int getWidth() {
            return listener.getMaxSize().getWidth();
        }

        @JavascriptInterface
        public int getHeight() {
            return listener.getMaxSize().getHeight();
        }
    }
}
