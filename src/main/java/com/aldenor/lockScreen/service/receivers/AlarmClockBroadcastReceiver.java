/*
 * Provides the filter for the clock's alarm-alert action, which callers use to register this
 * receiver. onReceive has an empty body.
 */
package com.aldenor.lockScreen.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Receives the alarm clock's alert. */
public class AlarmClockBroadcastReceiver extends BroadcastReceiver {
    public static IntentFilter getIntentFilter() {
        return new IntentFilter("com.android.deskclock.ALARM_ALERT");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
