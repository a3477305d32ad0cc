package com.aldenor.shell;

import android.app.Service;
import android.content.Intent;

/**
 * What a service shell forwards each lifecycle step to.
 */
public interface IServiceController {
    void onCreate(Service service);

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();
}
