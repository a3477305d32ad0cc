/*
 * Picks the widget pages out of LockScreenModel on each call and returns them in a new list.
 */
package com.aldenor.lockScreen.models;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.models.config.screens.WidgetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The widgets on the lock screen: the widget pages among its screen models.
 */
public class WidgetStore {

    public List<WidgetModel> getWidgets() {
        List<WidgetModel> widgets = new ArrayList<WidgetModel>();
        // Only top-level screens are scanned, so a WidgetModel nested inside a CompositeModel is
        // not returned.
        for (ScreenModel screen : DependencyManager.resolve(LockScreenModel.class).getScreens()) {
            if (screen instanceof WidgetModel) {
                widgets.add((WidgetModel) screen);
            }
        }
        return widgets;
    }
}
