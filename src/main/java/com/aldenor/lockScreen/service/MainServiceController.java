/*
 * On create, it publishes itself as the ServiceController singleton, registers the view and
 * receiver modules, loads the config and listens for screen off with its own receiver. On destroy
 * it unregisters both that receiver and the module receivers. START_STICKY asks the system to
 * restart the service after a kill, and stop lets any holder of ServiceController end it.
 */
package com.aldenor.lockScreen.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.Ioc.ReceiverModule;
import com.aldenor.Ioc.ViewModule;
import com.aldenor.infra.config.ConfigLoader;
import com.aldenor.lockScreen.service.receivers.ScreenStateAndBootCompletedReceiver;
import com.aldenor.shell.IServiceController;

/**
 * HomeBaseService's controller: while the service runs it is the ServiceController, the lock
 * screen's views and receivers are registered, and screen off shows the lock screen.
 */
public class MainServiceController implements IServiceController, ServiceController {
    private Service service;
    private ScreenStateAndBootCompletedReceiver screenReceiver;

    @Override
    public void onCreate(Service service) {
        this.service = service;
        DependencyManager.registerSingleton(ServiceController.class, this);
        new ViewModule().registerAll(service);
        new ReceiverModule().registerAll(service);
        DependencyManager.resolve(ConfigLoader.class).load();
        screenReceiver = new ScreenStateAndBootCompletedReceiver();
        // The receiver is registered at run time, since screen off is delivered only to receivers
        // registered this way.
        service.registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregisters the same instance that onCreate registered.
        service.unregisterReceiver(screenReceiver);
        new ReceiverModule().unregisterAll(service);
    }

    @Override
    public void stop() {
        service.stopSelf();
    }
}
