/*
 * Opens the general settings page on each click by dispatching a NavigateAction for a new
 * GeneralSettings through the shared ActionDispatcher, with null as the second argument.
 */
package com.aldenor.lockScreen.screens;

import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.lockScreen.actions.ActionDispatcher;
import com.aldenor.lockScreen.actions.NavigateAction;
import com.aldenor.lockScreen.settings.pages.GeneralSettings;

class NavigateClickListener implements View.OnClickListener {
    final SearchHeaderScreen screen;

    NavigateClickListener(SearchHeaderScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        DependencyManager.resolve(ActionDispatcher.class).dispatch(new NavigateAction(new GeneralSettings()), null);
    }
}
