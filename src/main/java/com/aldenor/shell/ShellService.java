/*
 * Passes the service lifecycle to the IServiceController that DependencyManager resolves under
 * this class's name. Binding is refused because onBind returns null.
 */
package com.aldenor.shell;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.aldenor.Ioc.DependencyManager;

/**
 * A service that forwards its lifecycle to the controller registered under its own class name.
 */
public class ShellService extends Service {
    private IServiceController controller;

    @Override
    public void onCreate() {
        super.onCreate();
        // The controller is resolved only here, so onStartCommand and onDestroy depend on onCreate
        // having run first.
        controller = DependencyManager.resolve(IServiceController.class, getClass().getName());
        controller.onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return controller.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        controller.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
