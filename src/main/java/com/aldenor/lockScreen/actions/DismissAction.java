package com.aldenor.lockScreen.actions;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.display.DisplayController;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lock.LockMethods;

/**
 * Hides the lock screen; it needs the lock only when the chosen lock method is the pattern.
 */
public class DismissAction extends BaseAction {
    @Override
    public void perform() {
        DependencyManager.resolve(DisplayController.class).hide();
    }

    @Override
    public boolean skipsLock() {
        return DependencyManager.resolve(PreferenceStore.class).get("LOCKSCREEN_METHOD", LockMethods.Slider.getValue())
                != LockMethods.Pattern.getValue();
    }
}
