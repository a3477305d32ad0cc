/*
 * Reads the page's "url", which is null when absent. It takes WebViewOptions from the "options"
 * object when that is present, and the no-argument WebViewOptions otherwise.
 */
package com.aldenor.lockScreen.models.config.screens;

import com.aldenor.lockScreen.config.WebViewOptions;

import org.json.JSONObject;

/**
 * A web page: its "url" and how it is shown ("options").
 */
public class WebModel extends ScreenModel {
    private final String url;
    private final WebViewOptions options;

    public WebModel(JSONObject json) {
        super(json);
        url = json.optString("url", null);
        JSONObject options = json.optJSONObject("options");
        this.options = options != null ? new WebViewOptions(options) : new WebViewOptions();
    }

    public String getUrl() {
        return url;
    }

    public WebViewOptions getOptions() {
        return options;
    }
}
