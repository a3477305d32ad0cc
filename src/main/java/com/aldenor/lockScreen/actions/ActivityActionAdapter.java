package com.aldenor.lockScreen.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.aldenor.infra.actions.ActivityAction;
import com.aldenor.infra.actions.ContextAction;

/**
 * Runs an ActivityAction as a ContextAction. A context that is no Activity is wrapped in one.
 */
public class ActivityActionAdapter implements ContextAction {
    private final ActivityAction action;

    public ActivityActionAdapter(ActivityAction action) {
        this.action = action;
    }

    @Override
    public void execute(Context context, Object data) {
        action.execute(context instanceof Activity ? (Activity) context : new ContextActivity(context));
    }

    @Override
    public boolean skipsLock() {
        return false;
    }

    /** An Activity over a plain context; it starts activities through that context. */
    private static class ContextActivity extends Activity {
        ContextActivity(Context base) {
            attachBaseContext(base);
        }

        @Override
        public void startActivity(Intent intent) {
            getBaseContext().startActivity(intent);
        }
    }
}
