/*
 * Maps Android component class names, given as strings, to the controller classes that handle
 * them, through DependencyManager.register under one of three controller interfaces:
 * IActivityController for activities, IServiceController for services and IReceiverController for
 * receivers. registerAll is the single entry that fills all three groups, services first, then
 * activities, then receivers. Only registerAll and registerActivities are public, so the service
 * and receiver groups can be registered from outside only as part of the full set.
 */
package com.aldenor.Ioc;

import com.aldenor.broadcast.BreakingMessageController;
import com.aldenor.broadcast.GcmProxyController;
import com.aldenor.broadcast.NetworkStateController;
import com.aldenor.broadcast.OutgoingPhoneCallController;
import com.aldenor.broadcast.PackageChangeController;
import com.aldenor.broadcast.PhoneCallController;
import com.aldenor.broadcast.ReferralController;
import com.aldenor.broadcast.SmsNotificationsController;
import com.aldenor.lockScreen.main.MainActivityController;
import com.aldenor.lockScreen.service.BackgroundSoundServiceController;
import com.aldenor.lockScreen.service.DataServiceImpl;
import com.aldenor.lockScreen.service.MainServiceController;
import com.aldenor.lockScreen.service.receivers.ScreenStateAndBootCompletedController;
import com.aldenor.lockScreen.activities.settings.SettingsActivity;
import com.aldenor.shell.IActivityController;
import com.aldenor.shell.IReceiverController;
import com.aldenor.shell.IServiceController;

public class ControllerRegistry {

    /**
     * Calling this again repeats every register call; what a second registration under the same
     * key does is decided by DependencyManager.
     */
    public static void registerAll() {
        registerServices();
        registerActivities();
        registerReceivers();
    }

    /**
     * Each entry pairs a fully qualified class name string with a controller class; the compiler
     * does not check these strings, so a renamed component needs its string updated here by hand.
     */
    public static void registerActivities() {
        DependencyManager.register(
                IActivityController.class,
                "com.aldenor.lockScreen.activities.MainActivity",
                MainActivityController.class);
        // Here the activity key maps to SettingsActivity itself as the controller class, not to a
        // separate controller type.
        DependencyManager.register(
                IActivityController.class,
                "com.aldenor.lockScreen.activities.SettingsActivity",
                SettingsActivity.class);
    }

    private static void registerServices() {

        // The DataService key is served by DataServiceImpl and the HomeBaseService key by
        // MainServiceController, so key names and controller names do not line up one to one.
        DependencyManager.register(
                IServiceController.class,
                "com.aldenor.lockScreen.service.DataService",
                DataServiceImpl.class);

        DependencyManager.register(
                IServiceController.class,
                "com.aldenor.lockScreen.service.HomeBaseService",
                MainServiceController.class);

        DependencyManager.register(
                IServiceController.class,
                "com.aldenor.lockScreen.service.BackgroundSoundService",
                BackgroundSoundServiceController.class);
    }

    private static void registerReceivers() {
        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.NetworkStateReceiver",
                NetworkStateController.class);

        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.OutgoingPhoneCallReciever",
                OutgoingPhoneCallController.class);

        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.PhoneCallReciever",
                PhoneCallController.class);

        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.ReferralReciever",
                ReferralController.class);

        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.SMSNotificationsReceiver",
                SmsNotificationsController.class);

        // This receiver's key sits under the lockScreen.service.receivers package, unlike the
        // others, which are under lockScreen.receivers.
        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.service.receivers.ScreenStateAndBootCompletedReceiver",
                ScreenStateAndBootCompletedController.class);

        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.BreakingMessageReceiver",
                BreakingMessageController.class);

        // The added and removed receiver keys both map to PackageChangeController, so one
        // controller class handles both kinds of package change.
        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.PackageAddedReceiver",
                PackageChangeController.class);

        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.PackageRemovedReceiver",
                PackageChangeController.class);

        DependencyManager.register(
                IReceiverController.class,
                "com.aldenor.lockScreen.receivers.GCMProxyReceiver",
                GcmProxyController.class);
    }
}
