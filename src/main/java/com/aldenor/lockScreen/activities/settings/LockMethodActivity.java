/*
 * Lock method screen. onCreate builds the layout and binds two rows: the slider row opens the
 * ImageListActivity controller and the pattern row calls onClick here. The radio buttons show the
 * LOCKSCREEN_METHOD preference; they are set again on each resume and after a pattern click, which
 * saves Pattern as the method.
 */
package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.controllers.ActivityController;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.lock.LockMethods;
import com.aldenor.lockScreen.handlers.OpenControllerClickListener;
import com.aldenor.lockScreen.ui.layouts.LockMethodLayout;

public class LockMethodActivity extends ActivityController implements View.OnClickListener {
	
	private LockMethodLayout lockMethodLayout;
	
	private void bindMethodButtons() {
		// Looked up in the content view, so this must run after setContentView in onCreate.
		View sliderView = activity.findViewById(5000);
		View patternView = activity.findViewById(5001);
		
		sliderView.setOnClickListener(new OpenControllerClickListener(ImageListActivity.class));
		patternView.setOnClickListener(this);
	}
	
	private void refreshSelection() {
		((RadioButton)activity.findViewById(5002)).setChecked(false);
		((RadioButton)activity.findViewById(5003)).setChecked(false);
		
		// Defaults to Slider when no method has been saved.
		int currentLock = DependencyManager.resolve(PreferenceStore.class).get("LOCKSCREEN_METHOD",LockMethods.Slider.getValue());
		
		LockMethods method = LockMethods.fromValue(currentLock);
		
		switch (method) {
		case Slider:
			((RadioButton)activity.findViewById(5002)).setChecked(true);
			// Slider turns full screen on and Pattern turns it off.
			DeviceInfo.setFullscreen(true,activity);
			break;
			
		case Pattern:
			((RadioButton)activity.findViewById(5003)).setChecked(true);
			DeviceInfo.setFullscreen(false,activity);
			break;

		// Any other method leaves both radio buttons unchecked.
		default:
			break;
		}
	}
	
	@Override
	public View getContentRoot() {
		return lockMethodLayout.getRoot();
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		super.onCreate(activity, savedInstanceState);
		lockMethodLayout = new LockMethodLayout();
		
		View contentView = lockMethodLayout.createView(activity);
		activity.setContentView(contentView);
		
		bindMethodButtons();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Select item
		refreshSelection();
	}
	
	@Override
	public void onClick(View view) {
		// This listener is set only on the pattern row, so a click always stores Pattern.
		DependencyManager.resolve(PreferenceStore.class).put("LOCKSCREEN_METHOD",LockMethods.Pattern.getValue());
		refreshSelection();
	}
}
