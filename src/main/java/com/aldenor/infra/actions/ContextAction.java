package com.aldenor.infra.actions;

import android.content.Context;

public interface ContextAction {
    void execute(Context context, Object data);

    /** True when the action may run without the lock pattern. */
    boolean skipsLock();
}
