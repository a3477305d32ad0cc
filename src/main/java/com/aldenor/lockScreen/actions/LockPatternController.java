/*
 * Puts actions behind the lock pattern. run reads IS_APP_ENABLED (default true) and the action's
 * skipsLock. When the pattern is needed, it stores the action and its data, registers itself on
 * the LockPatternModeView and shows that view. onUnlocked unregisters and runs the stored action
 * with the stored data, and onCancelled only unregisters. Only one action can be pending at a
 * time, so a second run before unlock replaces the first.
 */
package com.aldenor.lockScreen.actions;

import android.content.Context;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.actions.ActivityAction;
import com.aldenor.infra.actions.ContextAction;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lockScreen.input.listeners.CancelListener;
import com.aldenor.lockScreen.input.listeners.UnlockListener;
import com.aldenor.lockScreen.ui.views.LockPatternModeView;

public class LockPatternController implements LockedActionRunner, UnlockListener, CancelListener {

    /**
     * Set only on the pattern path of run; onUnlocked relies on run having stored it first.
     */
    private ContextAction pendingAction;
    private Object pendingData;

    private LockPatternModeView lockView;

    private void bindListeners() {
        lockView.addListener((CancelListener) this);
        lockView.addListener((UnlockListener) this);
    }

    private void unbindListeners() {
        lockView.removeListener((CancelListener) this);
        lockView.removeListener((UnlockListener) this);
    }

    @Override
    public void onUnlocked() {
        // Listeners are removed before the action runs, so a single registration leads to at most
        // one execution.
        unbindListeners();
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        pendingAction.execute(context, pendingData);
    }

    @Override
    public void run(ContextAction action, Object data) {
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        // Missing preference counts as enabled, so the pattern is asked for by default.
        boolean isAppEnabled = DependencyManager.resolve(PreferenceStore.class).get("IS_APP_ENABLED", true);
        // Ask for the lock pattern first unless the action may run without it
        if (isAppEnabled && !action.skipsLock()) {
            this.pendingAction = action;
            this.pendingData = data;
            lockView = DependencyManager.resolve(LockPatternModeView.class);
            // Listeners are registered on the view before ShowLockPatternAction displays it.
            bindListeners();
            new ShowLockPatternAction().execute(context, null);

        } else {
            // Runs at once, with no pattern, when the app is disabled or the action skips the
            // lock.
            action.execute(context, data);
        }

    }

    @Override
    public void run(ActivityAction action, Object data) {
        // Wraps the activity action so that it goes through the same lock check as a
        // ContextAction.
        run(new ActivityActionAdapter(action), data);
    }

    @Override
    public void onCancelled() {
        // pendingAction and pendingData are left as they are and are replaced by the next run that
        // needs the pattern.
        unbindListeners();

    }

}
