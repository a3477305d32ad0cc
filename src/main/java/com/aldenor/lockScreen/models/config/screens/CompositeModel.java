/*
 * Builds its two child models through the ModelFactory that DependencyManager resolves during
 * construction. Nested composites recurse the same way.
 */
package com.aldenor.lockScreen.models.config.screens;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.lockScreen.models.factory.ModelFactory;

import org.json.JSONObject;

/**
 * A page made of two: the "primary" screen and the "secondary" one below it.
 */
public class CompositeModel extends ScreenModel {
    private final ScreenModel primary;
    private final ScreenModel secondary;

    public CompositeModel(JSONObject json) {
        super(json);
        ModelFactory factory = DependencyManager.resolve(ModelFactory.class);
        primary = create(factory, json.optJSONObject("primary"));
        secondary = create(factory, json.optJSONObject("secondary"));
    }

    private static ScreenModel create(ModelFactory factory, JSONObject json) {
        // A child is null when its key is absent or not an object. It is also null when the
        // factory returns null for an unknown type.
        return json == null ? null : factory.create(json);
    }

    public ScreenModel getPrimary() {
        return primary;
    }

    public ScreenModel getSecondary() {
        return secondary;
    }
}
