package com.aldenor.lockScreen.actions;

import android.content.Context;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.actions.ContextAction;

/**
 * An action whose work is perform(); send() hands it to the ActionDispatcher.
 */
public abstract class BaseAction implements ContextAction {

    public abstract void perform();

    @Override
    public void execute(Context context, Object data) {
        perform();
    }

    @Override
    public boolean skipsLock() {
        return false;
    }

    public void send() {
        DependencyManager.resolve(ActionDispatcher.class).dispatch(this, null);
    }
}
