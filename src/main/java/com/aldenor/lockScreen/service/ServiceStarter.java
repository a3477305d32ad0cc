package com.aldenor.lockScreen.service;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that starts the application service, HomeBaseService.
 */
public class ServiceStarter {
    public static Intent buildIntent(Context context) {
        return new Intent().setClassName(context, "com.aldenor.lockScreen.service.HomeBaseService");
    }
}
