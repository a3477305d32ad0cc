/*
 * Page that only passes the title "Advanced" to TitledController, which supplies everything else.
 */
package com.aldenor.lockScreen.activities.settings;

import com.aldenor.infra.controllers.TitledController;

/**
 * The advanced settings page.
 */
public class AdvancedSettingsController extends TitledController {
    public AdvancedSettingsController() {
        super("Advanced");
    }
}
