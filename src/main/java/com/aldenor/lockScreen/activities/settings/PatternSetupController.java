/*
 * Page that only passes the title "Lock pattern" to TitledController, which supplies everything
 * else.
 */
package com.aldenor.lockScreen.activities.settings;

import com.aldenor.infra.controllers.TitledController;

/**
 * The lock pattern setup page.
 */
public class PatternSetupController extends TitledController {
    public PatternSetupController() {
        super("Lock pattern");
    }
}
