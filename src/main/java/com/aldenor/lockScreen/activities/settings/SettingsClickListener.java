/*
 * Handles a click on the About row by running OpenAboutAction with the settings activity's
 * application context and no data.
 */
package com.aldenor.lockScreen.activities.settings;

import android.view.View;

import com.aldenor.lockScreen.actions.OpenAboutAction;

class SettingsClickListener implements View.OnClickListener {

	final SettingsActivity settings;

	SettingsClickListener(SettingsActivity settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
        new OpenAboutAction().execute(settings.activity.getApplicationContext(), null);
    }		
}
