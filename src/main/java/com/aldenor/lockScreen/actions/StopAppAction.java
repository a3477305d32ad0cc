package com.aldenor.lockScreen.actions;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.utils.SettingsApplier;

/**
 * Turns the lock screen off: clears IS_APP_ENABLED and stops the app service.
 */
public class StopAppAction extends BaseAction {

    @Override
    public void perform() {
        DependencyManager.resolve(PreferenceStore.class).put("IS_APP_ENABLED", false);
        SettingsApplier.apply(DependencyManager.resolve(ContextProvider.class).getContext(), false);
    }
}
