package com.aldenor.lockScreen.service.receivers;

import android.content.Context;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.display.DisplayController;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lockScreen.service.ServiceStarter;
import com.aldenor.shell.IReceiverController;

/**
 * Shows the lock screen on screen off, and starts the app's service on boot when the terms are
 * accepted and the app is enabled.
 */
public class ScreenStateAndBootCompletedController implements IReceiverController {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            DependencyManager.resolve(DisplayController.class).show();
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && DependencyManager.resolve(PreferenceStore.class).getInt("TERMS_ANSWER", 0) == 1
                && DependencyManager.resolve(PreferenceStore.class).get("IS_APP_ENABLED", true)) {
            context.startService(ServiceStarter.buildIntent(context));
        }
    }
}
