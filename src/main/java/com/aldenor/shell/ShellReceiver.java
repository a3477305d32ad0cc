package com.aldenor.shell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;

/**
 * A receiver that hands each broadcast to the controller registered under its own class name.
 */
public class ShellReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DependencyManager.resolve(IReceiverController.class, getClass().getName()).onReceive(context, intent);
    }
}
