/*
 * Opens the stored page through whatever ScreenNavigator is registered when perform runs.
 */
package com.aldenor.lockScreen.actions;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.ui.ScreenNavigator;

/**
 * Opens a settings page through the registered ScreenNavigator.
 */
public class NavigateAction extends BaseAction {
    private final Object page;

    public NavigateAction(Object page) {
        this.page = page;
    }

    @Override
    public void perform() {
        // The navigator is resolved on every run, not at construction, and page is passed on
        // unchanged.
        DependencyManager.resolve(ScreenNavigator.class).navigate(page);
    }
}
