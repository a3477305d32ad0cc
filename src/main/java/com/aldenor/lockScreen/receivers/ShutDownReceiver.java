/*
 * Supplies the filter for device shutdown broadcasts. onReceive does nothing with the broadcast it
 * gets.
 */
package com.aldenor.lockScreen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Receives the device's shutdown. */
public class ShutDownReceiver extends BroadcastReceiver {
    /**
     * Returns a new filter on each call, and it matches only ACTION_SHUTDOWN.
     */
    public static IntentFilter getIntentFilter() {
        return new IntentFilter(Intent.ACTION_SHUTDOWN);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
