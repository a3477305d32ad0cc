package com.aldenor.lockScreen.actions;

import com.aldenor.infra.actions.ActivityAction;
import com.aldenor.infra.actions.ContextAction;

/**
 * Runs actions behind the lock pattern.
 */
public interface LockedActionRunner {
    void run(ContextAction action, Object data);

    void run(ActivityAction action, Object data);
}
