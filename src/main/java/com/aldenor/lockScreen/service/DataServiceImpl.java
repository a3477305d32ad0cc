/*
 * Keeps the service as its context and then routes each start on TERMS_ANSWER. That value is 0
 * when unset, so a first start shows the terms.
 */
package com.aldenor.lockScreen.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.lockScreen.activities.TermsActivity;
import com.aldenor.shell.IServiceController;

/**
 * The DataService's controller. Each start asks for the sample group, then shows the terms while
 * they are unanswered, or starts HomeBaseService once they are accepted.
 */
public class DataServiceImpl implements IServiceController {
    private Context context;

    @Override
    public void onCreate(Service service) {
        // onStartCommand uses this context, and the service lifecycle runs onCreate before it.
        context = service;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DeviceInfo.requestSampleGroup();
        int termsAnswer = DependencyManager.resolve(PreferenceStore.class).getInt("TERMS_ANSWER", 0);
        // A stored value other than 0 or 1 opens nothing and starts nothing.
        if (termsAnswer == 0) {
            // NEW_TASK is needed because the start comes from a service context, not from an
            // activity.
            context.startActivity(new Intent().setClassName(context, "com.aldenor.lockScreen.activities.SettingsActivity")
                    .putExtra("controllerClassName", TermsActivity.class.getName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (termsAnswer == 1) {
            context.startService(ServiceStarter.buildIntent(context));
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
    }
}
