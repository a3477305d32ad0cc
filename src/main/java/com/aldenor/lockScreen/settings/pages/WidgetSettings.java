/*
 * A TitledController whose only addition is the title "Widgets", passed to the super constructor.
 */
package com.aldenor.lockScreen.settings.pages;

import com.aldenor.infra.controllers.TitledController;

/**
 * The widget settings page.
 */
public class WidgetSettings extends TitledController {
    public WidgetSettings() {
        super("Widgets");
    }
}
