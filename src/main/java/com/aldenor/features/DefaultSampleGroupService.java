/*
 * Starts the service by passing the intent ServiceStarter builds for the given context to
 * startService.
 */
package com.aldenor.features;

import android.content.Context;

import com.aldenor.infra.reporting.events.SampleGroupService;
import com.aldenor.lockScreen.service.ServiceStarter;

/**
 * Starts the application service.
 */
public class DefaultSampleGroupService implements SampleGroupService {
    @Override
    public void start(Context context) {
        context.startService(ServiceStarter.buildIntent(context));
    }
}
