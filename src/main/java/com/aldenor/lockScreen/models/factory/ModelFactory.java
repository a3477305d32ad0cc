package com.aldenor.lockScreen.models.factory;

import com.aldenor.lockScreen.models.config.screens.ScreenModel;

import org.json.JSONObject;

/**
 * Makes the screen model that a settings document entry describes.
 */
public interface ModelFactory {
    ScreenModel create(JSONObject json);
}
