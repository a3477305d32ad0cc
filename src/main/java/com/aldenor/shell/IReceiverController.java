package com.aldenor.shell;

import android.content.Context;
import android.content.Intent;

/**
 * What a receiver shell forwards each broadcast to.
 */
public interface IReceiverController {
    void onReceive(Context context, Intent intent);
}
