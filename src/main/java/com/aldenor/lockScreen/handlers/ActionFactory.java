package com.aldenor.lockScreen.handlers;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.lockScreen.actions.LockScreenAction;

/** Makes a new LockScreenAction on every resolve. */
public class ActionFactory implements DependencyManager.Factory<LockScreenAction> {
    @Override
    public LockScreenAction create() {
        return new LockScreenAction();
    }
}
