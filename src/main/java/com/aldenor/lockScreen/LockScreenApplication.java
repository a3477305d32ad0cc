/*
 * When the process starts, registers the ContextProvider first. It then runs service bootstrap,
 * event-bucket registration and controller registration, in that order.
 */
package com.aldenor.lockScreen;

import android.app.Application;

import com.aldenor.Ioc.ControllerRegistry;
import com.aldenor.Ioc.DependencyManager;
import com.aldenor.Ioc.EventBucketModule;
import com.aldenor.Ioc.ServiceBootstrap;
import com.aldenor.infra.context.ContextProvider;

/**
 * Registers the app's services and component controllers before any component starts.
 */
public class LockScreenApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This is registered before the other steps, so any of them can resolve ContextProvider.
        DependencyManager.registerSingleton(ContextProvider.class, new ContextProvider(this));
        new ServiceBootstrap().initialize();
        new EventBucketModule().registerEventBucket();
        ControllerRegistry.registerAll();
    }
}
