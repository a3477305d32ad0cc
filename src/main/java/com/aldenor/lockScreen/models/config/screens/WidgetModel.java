/*
 * Reads the widget's "url", which is null when absent, on top of the id that ScreenModel reads.
 */
package com.aldenor.lockScreen.models.config.screens;

import org.json.JSONObject;

/**
 * A widget page: the widget's "url".
 */
public class WidgetModel extends ScreenModel {
    private final String url;

    public WidgetModel(JSONObject json) {
        super(json);
        url = json.optString("url", null);
    }

    public String getUrl() {
        return url;
    }
}
