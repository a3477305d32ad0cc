package com.aldenor.lockScreen.settings.pages;

import com.aldenor.infra.controllers.TitledController;

/**
 * The general settings page.
 */
public class GeneralSettings extends TitledController {
    public GeneralSettings() {
        super("General settings");
    }
}
