/*
 * Wraps a JSON options object and answers each setting with optBoolean, using that setting's
 * default when the key is missing or not a boolean. transparent, geolocation and horizontalScroll
 * default to off; lockScreenApi, verticalScroll and autoLoad default to on. The no-argument
 * constructor uses an empty object, so every getter returns its default.
 */
package com.aldenor.lockScreen.config;

import org.json.JSONObject;

/**
 * How a web page is shown: the settings document's "options" object of a web screen, or the
 * defaults.
 */
public class WebViewOptions {
    private final JSONObject options;

    public WebViewOptions() {
        this(new JSONObject());
    }

    public WebViewOptions(JSONObject options) {
        this.options = options;
    }

    public boolean isTransparent() {
        // A string "true" or "false" is also accepted, because optBoolean converts it.
        return options.optBoolean("transparent", false);
    }

    public boolean isGeolocationEnabled() {
        return options.optBoolean("geolocation", false);
    }

    public boolean isLockScreenApiEnabled() {
        return options.optBoolean("lockScreenApi", true);
    }

    public boolean isHorizontalScrollEnabled() {
        return options.optBoolean("horizontalScroll", false);
    }

    public boolean isVerticalScrollEnabled() {
        return options.optBoolean("verticalScroll", true);
    }

    public boolean isAutoLoad() {
        return options.optBoolean("autoLoad", true);
    }
}
