/*
 * Shows the display, then puts the resolved LockPatternModeView onto the LockScreenView. The
 * context and data arguments are not used.
 */
package com.aldenor.lockScreen.actions;

import android.content.Context;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.display.DisplayController;
import com.aldenor.infra.actions.ContextAction;
import com.aldenor.lockScreen.ui.views.LockPatternModeView;
import com.aldenor.lockScreen.ui.views.LockScreenView;

/**
 * Shows the lock screen with the lock pattern view on top of it.
 */
public class ShowLockPatternAction implements ContextAction {
    @Override
    public void execute(Context context, Object data) {
        DependencyManager.resolve(DisplayController.class).show();
        DependencyManager.resolve(LockScreenView.class).showLockPattern(DependencyManager.resolve(LockPatternModeView.class));
    }

    @Override
    public boolean skipsLock() {
        // Returns true where BaseAction returns false. All three dependencies are resolved again
        // on each execute.
        return true;
    }
}
