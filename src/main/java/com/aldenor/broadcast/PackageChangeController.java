package com.aldenor.broadcast;

import android.content.Context;
import android.content.Intent;

import com.aldenor.shell.IReceiverController;

/** Receives package added and removed broadcasts; nothing is done with them. */
public class PackageChangeController implements IReceiverController {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
