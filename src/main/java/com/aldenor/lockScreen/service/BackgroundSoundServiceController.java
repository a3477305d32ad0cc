/*
 * Each start returns START_NOT_STICKY, so the system does not recreate the service after killing
 * it. Create and destroy are no-ops.
 */
package com.aldenor.lockScreen.service;

import android.app.Service;
import android.content.Intent;

import com.aldenor.shell.IServiceController;

/** Controller of the background sound service; it does nothing. */
public class BackgroundSoundServiceController implements IServiceController {
    @Override
    public void onCreate(Service service) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
    }
}
