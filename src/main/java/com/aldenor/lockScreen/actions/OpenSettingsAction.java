/*
 * Opens the settings activity by class name through IntentDispatcher.startForResult with request
 * code 11. A non-empty settingsKey becomes a boolean extra. On Lollipop and later, the keys
 * "feeds" and "main" also set controllerClassName. Non-null data adds one more boolean extra keyed
 * by its string form. skipsLock is false, so the pattern is asked for first when the app is
 * enabled.
 */
package com.aldenor.lockScreen.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.actions.ContextAction;
import com.aldenor.infra.navigation.IntentDispatcher;
import com.aldenor.infra.utils.text.StringUtils;
import com.aldenor.lockScreen.activities.settings.FeedsSettingsController;
import com.aldenor.lockScreen.activities.settings.SettingsActivity;

public class OpenSettingsAction implements ContextAction {

	private String settingsKey;

	public OpenSettingsAction() {
	}

	public OpenSettingsAction(String settingsKey) {
		this.settingsKey = settingsKey;
	}

	@Override
	public void execute(Context context, Object data) {
		Intent intent = new Intent().setClassName(context, "com.aldenor.lockScreen.activities.SettingsActivity");
		// Example: key "feeds" gives extra feeds=true and, on Lollipop or later,
		// controllerClassName set to FeedsSettingsController. Below Lollipop only the flag is
		// added.
		if (!StringUtils.isEmpty(settingsKey)) {
			intent.putExtra(settingsKey, true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if ("feeds".equals(settingsKey)) {
					intent.putExtra("controllerClassName", FeedsSettingsController.class.getName());
				}
				if ("main".equals(settingsKey)) {
					intent.putExtra("controllerClassName", SettingsActivity.class.getName());
				}
			}

		}
		if (data != null) {
			// The data object is turned into an extra key through String.valueOf; for example,
			// Integer 3 adds extra "3"=true.
			intent.putExtra(String.valueOf(data), true);
		}
		DependencyManager.resolve(IntentDispatcher.class).startForResult(intent, 11);
	}

	@Override
	public boolean skipsLock() {
		return false;
	}


}
