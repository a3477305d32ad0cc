/*
 * Gives shell activity screens a base class that stores the hosting activity and resolves the
 * controller manager in onCreate. Every other lifecycle hook is empty, for subclasses to override.
 * Subclasses that override onCreate must call super first, because back handling and
 * getActivityManager rely on the fields it sets.
 */
package com.aldenor.infra.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.ui.ControllerManager;
import com.aldenor.shell.IActivityController;

/**
 * A screen inside a shell activity; it reaches the activity's controller stack through
 * activityManager.
 */
public abstract class ActivityController implements IActivityController {
    public Activity activity;
    protected ControllerManager activityManager;

    public abstract View getContentRoot();

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.activityManager = DependencyManager.resolve(ControllerManager.class);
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
        // Back closes this screen through the controller manager, not the activity; this throws
        // NullPointerException if onCreate has not run or no ControllerManager is registered.
        activityManager.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public ControllerManager getActivityManager() {
        return activityManager;
    }
}
