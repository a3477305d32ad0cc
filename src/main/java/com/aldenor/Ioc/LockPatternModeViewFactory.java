package com.aldenor.Ioc;

import android.content.Context;

import com.aldenor.lockScreen.ui.views.LockPatternModeView;

/**
 * Builds the lock pattern view on first resolve and answers every later one with the same view, so
 * the listeners bound to it and the view shown are one.
 */
public class LockPatternModeViewFactory implements DependencyManager.Factory<LockPatternModeView> {
    private final Context context;
    private LockPatternModeView view;

    public LockPatternModeViewFactory(ViewModule module, Context context) {
        this.context = context;
    }

    @Override
    public synchronized LockPatternModeView create() {
        if (view == null) {
            view = new LockPatternModeView(context);
        }
        return view;
    }
}
