package com.aldenor.lockScreen.settings.pages;

import com.aldenor.lockScreen.activities.settings.SettingsActivity;

/**
 * The main settings page, opened from the lock screen's Settings button.
 */
public class GeneralSettings extends SettingsActivity {
}
