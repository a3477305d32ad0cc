package com.aldenor.lockScreen.activities.settings;

import com.aldenor.infra.controllers.TitledController;

/**
 * The page opened from a feed row's select button.
 */
public class FeedSelectionController extends TitledController {
    public FeedSelectionController() {
        super("Feed selection");
    }
}
