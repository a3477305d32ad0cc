/*
 * Opens the settings activity with an intent built on the ContextProvider context, sent through
 * IntentDispatcher.
 */
package com.aldenor.lockScreen.navigation;

import android.content.Context;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.navigation.IntentDispatcher;
import com.aldenor.infra.ui.ScreenNavigator;

/**
 * Opens a settings page in the settings shell, named by its class.
 */
public class LockScreenNavigator implements ScreenNavigator {
    @Override
    public void navigate(Object page) {
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        // The target activity is named by a string, so renaming that class needs this line changed
        // too.
        Intent intent = new Intent().setClassName(context, "com.aldenor.lockScreen.activities.SettingsActivity");
        // Only the page's runtime class name travels in the extra; the page object and its state
        // do not.
        intent.putExtra("controllerClassName", page.getClass().getName());
        DependencyManager.resolve(IntentDispatcher.class).dispatch(intent);
    }
}
