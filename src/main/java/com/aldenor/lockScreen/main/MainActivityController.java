/*
 * Starts the app through HomeBaseStarter and then closes the launcher activity at once. Every
 * other lifecycle callback does nothing.
 */
package com.aldenor.lockScreen.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aldenor.lockScreen.HomeBaseStarter;
import com.aldenor.shell.IActivityController;

/** The launcher activity's controller: starts the app and closes the activity. */
public class MainActivityController implements IActivityController {
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        new HomeBaseStarter(activity).start();
        // finish runs right after start, so the launcher activity never stays on screen.
        activity.finish();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
