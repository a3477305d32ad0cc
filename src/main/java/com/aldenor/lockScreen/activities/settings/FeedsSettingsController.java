/*
 * Page that only passes the title "Feeds" to TitledController, which supplies everything else.
 */
package com.aldenor.lockScreen.activities.settings;

import com.aldenor.infra.controllers.TitledController;

/**
 * The feeds settings page.
 */
public class FeedsSettingsController extends TitledController {
    public FeedsSettingsController() {
        super("Feeds");
    }
}
