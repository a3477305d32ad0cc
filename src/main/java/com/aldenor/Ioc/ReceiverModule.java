/*
 * Attaches runtime broadcast receivers and phone-state listeners to a running Service and detaches
 * them again. Each receiver or listener is stored in DependencyManager as a singleton when it is
 * created, and unregisterAll resolves those same instances back out, so registerAll must run
 * before unregisterAll for the lookups to find them. The telephony part uses the context from
 * ContextProvider rather than the Service argument.
 */
package com.aldenor.Ioc;

import android.app.Service;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.lockScreen.receivers.ChargingReceiver;
import com.aldenor.lockScreen.receivers.ShutDownReceiver;
import com.aldenor.lockScreen.service.receivers.AlarmClockBroadcastReceiver;
import com.aldenor.lockScreen.service.receivers.CrossServiceBroadcastReceiver;
import com.aldenor.lockScreen.telephony.CallStateListener;
import com.aldenor.lockScreen.telephony.PhoneCallListener;

public class ReceiverModule {

    private void registerTelephonyListeners() {
        // The listeners are registered first and then resolved back below, so the TelephonyManager
        // subscribes the very instances that unregisterAll later switches off.
        DependencyManager.registerSingleton(PhoneCallListener.class, new PhoneCallListener());
        DependencyManager.registerSingleton(CallStateListener.class, new CallStateListener());
        TelephonyManager telephonyManager = DeviceInfo.getTelephonyManager(DependencyManager.resolve(ContextProvider.class).getContext());

        // When DeviceInfo yields no TelephonyManager, the listeners stay registered in the
        // container but never receive call-state changes.
        if (telephonyManager != null) {
            telephonyManager.listen(DependencyManager.resolve(CallStateListener.class), PhoneStateListener.LISTEN_CALL_STATE);
            telephonyManager.listen(DependencyManager.resolve(PhoneCallListener.class), PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void registerShutdownReceiver(Service context) {
        ShutDownReceiver broadcastReceiver = new ShutDownReceiver();
        DependencyManager.registerSingleton(ShutDownReceiver.class, broadcastReceiver);
        // Keeping the receiver instance in the container is what lets unregisterAll hand Android
        // the same object, since unregisterReceiver matches receivers by instance.
        context.registerReceiver(broadcastReceiver, ShutDownReceiver.getIntentFilter());
    }

    private void registerCrossServiceReceiver(Service context) {
        CrossServiceBroadcastReceiver broadcastReceiver = new CrossServiceBroadcastReceiver();
        DependencyManager.registerSingleton(CrossServiceBroadcastReceiver.class, broadcastReceiver);
        context.registerReceiver(broadcastReceiver, CrossServiceBroadcastReceiver.getIntentFilter());
    }

    private void registerAlarmReceiver(Service context) {
        AlarmClockBroadcastReceiver broadcastReceiver = new AlarmClockBroadcastReceiver();
        DependencyManager.registerSingleton(AlarmClockBroadcastReceiver.class, broadcastReceiver);
        context.registerReceiver(broadcastReceiver, AlarmClockBroadcastReceiver.getIntentFilter());
    }

    private void registerChargingReceiver(Service context) {
        ChargingReceiver chargingReceiver = new ChargingReceiver();
        DependencyManager.registerSingleton(ChargingReceiver.class, chargingReceiver);
        // BATTERY_CHANGED is delivered only to receivers registered at runtime, like this one; the
        // widget update action is added to the same filter, so one receiver handles both actions.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        filter.addAction("android.appwidget.action.APPWIDGET_UPDATE");
        context.registerReceiver(chargingReceiver, filter);
    }

    public void registerAll(Service context) {
        registerCrossServiceReceiver(context);
        registerTelephonyListeners();
        registerAlarmReceiver(context);
        registerChargingReceiver(context);
        registerShutdownReceiver(context);
    }

    public void unregisterAll(Service context) {

        // All four unregister calls share one try block, so an exception from one skips the calls
        // after it; the telephony listeners below are cleared either way.
        try {
            context.unregisterReceiver(DependencyManager.resolve(CrossServiceBroadcastReceiver.class));
            context.unregisterReceiver(DependencyManager.resolve(AlarmClockBroadcastReceiver.class));
            context.unregisterReceiver(DependencyManager.resolve(ChargingReceiver.class));
            context.unregisterReceiver(DependencyManager.resolve(ShutDownReceiver.class));
        } catch (Exception e) {
            Logger.error(e, "Failed to unregister receiver: " + e.getMessage());
        }

        TelephonyManager manager = DeviceInfo.getTelephonyManager(DependencyManager.resolve(ContextProvider.class).getContext());
        if (manager != null) {
            // LISTEN_NONE stops all callbacks to each listener resolved from the container.
            manager.listen(DependencyManager.resolve(CallStateListener.class), PhoneStateListener.LISTEN_NONE);
            manager.listen(DependencyManager.resolve(PhoneCallListener.class), PhoneStateListener.LISTEN_NONE);
        }
    }
}
