package com.aldenor.lockScreen.actions;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.display.DisplayController;

/**
 * Hides the lock screen; it never needs the lock.
 */
public class DismissAction extends BaseAction {
    @Override
    public void perform() {
        DependencyManager.resolve(DisplayController.class).hide();
    }

    @Override
    public boolean skipsLock() {
        return true;
    }
}
