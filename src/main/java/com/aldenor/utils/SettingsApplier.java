package com.aldenor.utils;

import android.content.Context;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lockScreen.service.ServiceStarter;

/**
 * Brings the app in line with the saved settings: the app service runs only while IS_APP_ENABLED.
 */
public class SettingsApplier {

    /** With restart, a running service is stopped first so that it starts over. */
    public static void apply(Context context, boolean restart) {
        boolean enabled = DependencyManager.resolve(PreferenceStore.class).get("IS_APP_ENABLED", true);
        Intent intent = ServiceStarter.buildIntent(context);
        if (restart || !enabled) {
            context.stopService(intent);
        }
        if (enabled) {
            context.startService(intent);
        }
    }
}
