package com.aldenor.infra.ui;

import android.content.Intent;

import com.aldenor.infra.controllers.ActivityController;

/**
 * A stack of controllers shown one at a time inside one activity.
 */
public interface ControllerManager {
    void start(ActivityController controller, int requestCode, Intent intent);

    ActivityController getCurrent();

    void pop();

    /** Closes the current controller, handing data to the root as its result. */
    void finish(Intent data);

    void finish();
}
