package com.aldenor.broadcast;

import android.content.Context;
import android.content.Intent;

import com.aldenor.shell.IReceiverController;

/** Receives SMS broadcasts; nothing is done with them. */
public class SmsNotificationsController implements IReceiverController {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
