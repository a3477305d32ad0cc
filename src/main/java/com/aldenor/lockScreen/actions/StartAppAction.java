package com.aldenor.lockScreen.actions;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.utils.SettingsApplier;

/**
 * Turns the lock screen on: stores IS_APP_ENABLED and starts the app service.
 */
public class StartAppAction extends BaseAction {

    @Override
    public void perform() {
        DependencyManager.resolve(PreferenceStore.class).put("IS_APP_ENABLED", true);
        SettingsApplier.apply(DependencyManager.resolve(ContextProvider.class).getContext(), false);
    }
}
