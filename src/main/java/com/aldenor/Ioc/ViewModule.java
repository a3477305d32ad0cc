/*
 * Registers the lock-screen view objects and the display-related managers, building them with the
 * supplied context where they need one.
 */
package com.aldenor.Ioc;

import android.content.Context;

import com.aldenor.display.DisplayController;
import com.aldenor.infra.utils.LockScreenSurface;
import com.aldenor.lockScreen.managers.AppManager;
import com.aldenor.lockScreen.managers.DisplayStateManager;
import com.aldenor.lockScreen.ui.DefaultThemeProvider;
import com.aldenor.lockScreen.ui.ThemeProvider;
import com.aldenor.lockScreen.ui.views.LockPatternModeView;
import com.aldenor.lockScreen.ui.views.LockScreenView;
import com.aldenor.utils.DefaultDisplayController;

public class ViewModule {

    private void registerLockPatternFactory(final Context context) {
        // The factory receives this module and the context, and it is registered for
        // LockPatternModeView in place of a single view instance.
        DependencyManager.registerFactory(LockPatternModeView.class, new LockPatternModeViewFactory(this, context));
    }

    private void registerLockScreenView(final Context context) {
        // One LockScreenView object is registered under both LockScreenView and LockScreenSurface,
        // so both lookups return the same view.
        LockScreenView lockScreenView = new LockScreenView(context);
        DependencyManager.registerSingleton(LockScreenView.class, lockScreenView);
        DependencyManager.registerSingleton(LockScreenSurface.class, lockScreenView);
    }

    public void registerAll(Context context) {
        // The view is created first, before the display controller and the pattern factory are
        // registered.
        registerLockScreenView(context);
        DependencyManager.registerSingleton(DisplayController.class, new DefaultDisplayController());
        registerLockPatternFactory(context);
        DependencyManager.registerSingleton(DisplayStateManager.class, new DisplayStateManager());
        DependencyManager.registerSingleton(AppManager.class, new AppManager());
        DependencyManager.registerSingleton(ThemeProvider.class, new DefaultThemeProvider());
    }
}
