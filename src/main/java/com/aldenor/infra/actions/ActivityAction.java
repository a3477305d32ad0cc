/*
 * Declares one callback that runs an action against an activity.
 */
package com.aldenor.infra.actions;

import android.app.Activity;

public interface ActivityAction {
    void execute(Activity activity);
}
