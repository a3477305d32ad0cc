package com.aldenor.broadcast;

import android.content.Context;
import android.content.Intent;

import com.aldenor.shell.IReceiverController;

/** Receives outgoing call broadcasts; nothing is done with them. */
public class OutgoingPhoneCallController implements IReceiverController {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
