package com.aldenor.broadcast;

import android.content.Context;
import android.content.Intent;

import com.aldenor.shell.IReceiverController;

/** Receives network state broadcasts; nothing is done with them. */
public class NetworkStateController implements IReceiverController {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
