package com.aldenor.lockScreen.models.config.screens;

import org.json.JSONObject;

/**
 * One page of the lock screen as the settings document describes it.
 */
public class ScreenModel {
    private final String id;

    public ScreenModel(JSONObject json) {
        this.id = json.optString("id", null);
    }

    public String getId() {
        return id;
    }
}
