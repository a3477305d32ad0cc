/*
 * Page that only passes the title "More" to TitledController, which supplies everything else.
 */
package com.aldenor.lockScreen.activities.settings;

import com.aldenor.infra.controllers.TitledController;

/**
 * The page of further settings.
 */
public class MoreSettingsController extends TitledController {
    public MoreSettingsController() {
        super("More");
    }
}
