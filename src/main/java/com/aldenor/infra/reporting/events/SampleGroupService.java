package com.aldenor.infra.reporting.events;

import android.content.Context;

/**
 * Starts what the app runs once its sample group is known.
 */
public interface SampleGroupService {
    void start(Context context);
}
