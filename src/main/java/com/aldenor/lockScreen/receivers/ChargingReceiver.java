/*
 * Receives broadcasts, and onReceive does nothing with them.
 */
package com.aldenor.lockScreen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives battery and widget updates. */
public class ChargingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
