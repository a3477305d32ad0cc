package com.aldenor.lockScreen.actions;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.actions.ContextAction;

/**
 * Runs every action through the registered LockedActionRunner.
 */
public class ActionDispatcher {
    public void dispatch(ContextAction action, Object data) {
        DependencyManager.resolve(LockedActionRunner.class).run(action, data);
    }
}
