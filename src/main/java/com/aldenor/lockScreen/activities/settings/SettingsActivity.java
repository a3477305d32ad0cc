/*
 * Main settings screen. onCreate builds the layout and reports a settings-opened event. onResume
 * sets the lock toggle from IS_APP_ENABLED and, below Lollipop, binds row clicks that open
 * sub-controllers; onStop removes those listeners. saveSettings, run by the base class on back or
 * stop, starts or stops the app when the toggle differs from the saved value. onActivityResult
 * pops the controller stack and forwards the result.
 */
package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.SettingsOpenedEvent;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.ui.DefaultControllerManager;
import com.aldenor.lockScreen.actions.StartAppAction;
import com.aldenor.lockScreen.actions.StopAppAction;
import com.aldenor.lockScreen.handlers.OpenControllerClickListener;
import com.aldenor.lockScreen.ui.layouts.SettingsLayout;

public class SettingsActivity  extends SettingsBaseActivity {
	
	private SettingsLayout settingsLayout; 

	private void bindClickListeners() {
		// On Lollipop and later this method binds nothing, so these rows get no click listeners
		// from it.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			getLayout().getFeedsItem().getView().setOnClickListener(new OpenControllerClickListener(FeedsSettingsController.class));
			getLayout().getLockItem().getView().setOnClickListener(new OpenControllerClickListener(LockMethodActivity.class));
			getLayout().getFeedListItem().getView().setOnClickListener(new OpenControllerClickListener(FeedListController.class));
			getLayout().getAdvancedItem().getView().setOnClickListener(new OpenControllerClickListener(AdvancedSettingsController.class));
			getLayout().getMoreItem().getView().setOnClickListener(new OpenControllerClickListener(MoreSettingsController.class));
			// The About row runs OpenAboutAction rather than opening a controller.
			getLayout().getAboutItem().getView().setOnClickListener(new SettingsClickListener(this));
		}
		
	}
	
	private boolean isLockStateChanged() {
		// Example: toggle off while the saved value is true gives true, and saveSettings then runs
		// StopAppAction.
		return isLockChecked() != DependencyManager.resolve(PreferenceStore.class).get("IS_APP_ENABLED",true);
	}
	
	private boolean isLockChecked() {
		return getLayout().getLockToggle().isChecked();
	}
		
	public SettingsLayout getLayout() {
		return settingsLayout;
	}
	
	@Override
	protected void saveSettings() {
		
		// Start or stop the app when the lock switch no longer matches the saved value
		if(isLockStateChanged()) {
			if(isLockChecked()) {
				new StartAppAction().perform();
			} else {
				new StopAppAction().perform();
			}
		}
	}


	@Override
	public View getContentRoot() {
		return contentView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Builds a manager with this controller when none was set, so pop below has one to use.
		if (activityManager == null) {
			activityManager = new DefaultControllerManager(activity,this);
		}
		// Pops the returning controller, then passes the result to the one beneath it unless that
		// is the pattern setup or this root itself.
		activityManager.pop();
		if (activityManager.getCurrent() != this && !(activityManager.getCurrent() instanceof PatternSetupController)) {
			activityManager.getCurrent().onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		
			
			// On Lollipop and later the activity finishes without the base back handling, so
			// saveOnExit stays false and onStop saves instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				activity.finish();
			}else{
				// Below Lollipop the base class saves, sets saveOnExit and then runs the default
				// back handling.
				super.onBackPressed();
			}
		
	}


	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		super.onCreate(activity, savedInstanceState);
		settingsLayout = new SettingsLayout();
		
		contentView = getLayout().createView(activity);
		activity.setContentView(contentView);
		
		EventReporter.getInstance().report(new SettingsOpenedEvent());

	}


	@Override
	public void onResume() {
		super.onResume();
		// Defaults to true, which matches the default used by isLockStateChanged.
		boolean isLockEnabled = DependencyManager.resolve(PreferenceStore.class).get("IS_APP_ENABLED",true);
		getLayout().getLockToggle().setChecked(isLockEnabled);

		// Bound again on every resume because onStop clears the listeners.
		bindClickListeners();
	}


	@Override
	public void onStop() {
		super.onStop();

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			getLayout().getFeedsItem().getView().setOnClickListener(null);
			getLayout().getLockItem().getView().setOnClickListener(null);
			getLayout().getFeedListItem().getView().setOnClickListener(null);
			getLayout().getMoreItem().getView().setOnClickListener(null);
			getLayout().getAboutItem().getView().setOnClickListener(null);
		}

	}

}
