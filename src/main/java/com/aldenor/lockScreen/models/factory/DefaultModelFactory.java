/*
 * Chooses the ScreenModel subclass from the entry's "type" string. Every model class reads its own
 * fields from the same JSON object.
 */
package com.aldenor.lockScreen.models.factory;

import com.aldenor.lockScreen.models.config.screens.CardModel;
import com.aldenor.lockScreen.models.config.screens.CompositeModel;
import com.aldenor.lockScreen.models.config.screens.CouponModel;
import com.aldenor.lockScreen.models.config.screens.HeaderModel;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.models.config.screens.WebModel;
import com.aldenor.lockScreen.models.config.screens.WidgetModel;

import org.json.JSONObject;

/**
 * Makes a settings entry's screen model by its "type"; null for an unknown type.
 */
public class DefaultModelFactory implements ModelFactory {

    @Override
    public ScreenModel create(JSONObject json) {
        // A missing "type" reads as the empty string, which matches no case and falls to default.
        switch (json.optString("type")) {
            case "web":
                return new WebModel(json);
            case "coupon":
                return new CouponModel(json);
            case "composite":
                return new CompositeModel(json);
            case "header":
            // Both types share HeaderModel, which reads "type" again to set isSearch.
            case "searchHeader":
                return new HeaderModel(json);
            case "card":
                return new CardModel(json);
            case "widget":
                return new WidgetModel(json);
            case "banner":
                // A banner stays a plain ScreenModel, and ScreenFactory recognises it by its exact
                // class.
                return new ScreenModel(json);
            default:
                // Callers receive this null: LockScreenConfigLoader adds it to the screen list,
                // and CompositeModel stores it as a child.
                return null;
        }
    }
}
