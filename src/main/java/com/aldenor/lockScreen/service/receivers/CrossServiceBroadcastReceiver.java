/*
 * Provides a filter for the SDK event action so the receiver can be registered. onReceive has an
 * empty body, so a match has no effect.
 */
package com.aldenor.lockScreen.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Receives the SDK events that apps send each other. */
public class CrossServiceBroadcastReceiver extends BroadcastReceiver {
    public static IntentFilter getIntentFilter() {
        return new IntentFilter("com.aldenor.homebasesdk.action.EVENT");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
