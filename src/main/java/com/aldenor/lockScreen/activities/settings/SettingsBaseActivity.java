/*
 * Base for settings controllers that saves once each time the screen is left. Back sets saveOnExit
 * and saves; onStop saves only when back has not already done so. saveSettings shows and then
 * hides progress when leaving through back. When sync is disabled it updates the theme from a zip
 * file. It always ends by applying the settings through SettingsApplier.
 */
package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.os.Bundle;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.logging.Logger;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.lockScreen.localization.LocalizedStrings;
import com.aldenor.utils.SettingsApplier;

public class SettingsBaseActivity extends ProgressActivity {
	
	protected boolean saveOnExit = false;
	protected boolean saving = false;
	protected boolean syncEnabled = true;

	protected boolean backHandled = false;
	
	protected void saveSettings() { 
		Logger.log("SettingsActivity onOKButtonClick");
		String processingString = DependencyManager.resolve(LocalizedStrings.class).get("processing", "Processing");
		
		
		if (saveOnExit) {
			showProgress(true, processingString);
		}

		if (saveOnExit) {
			showProgress(false, null);
		}
		
		// syncEnabled starts true, so the zip update runs only after a subclass sets it to false.
		if (syncEnabled == false) { 
			Logger.log("Update external zip file");
			DependencyManager.resolve(AppTheme.class).updateFromZip("/mnt/sdcard/lockscreen/backup/config.zip");
		}
		SettingsApplier.apply(activity.getApplicationContext(),false);
	}

	@Override
	public void onBackPressed() {
		saveOnExit = true;
		Logger.log("Settings back button pressed");
		onSaveRequested();
		// backHandled is false unless a subclass sets it, so the superclass back handling normally
		// runs after saving.
		if (!backHandled) {
			super.onBackPressed();
		}
	}
	
	protected void onSaveRequested() {
		saveSettings();
		Logger.log("Settings have been saved");
	}
	
	@Override
	public void onCreate(Activity thisActivity, Bundle savedInstanceState) {
		super.onCreate(thisActivity, savedInstanceState);
		// Reset on each create so a new screen is saved once more on stop.
		saveOnExit = false;

	}

	@Override
	public void onStop() {
		// Skips the save when back has already saved, which prevents a second save on the same
		// exit.
		if (!saveOnExit) {
			onSaveRequested();
		}
		super.onStop();		
	}

}
