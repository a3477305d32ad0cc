package com.aldenor.infra.navigation;

import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.display.DisplayController;
import com.aldenor.infra.context.ContextProvider;

/**
 * Starts activities from the application context, each in a new task, and hides the lock screen
 * that they would open behind.
 */
public class IntentDispatcher {
    public void dispatch(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DependencyManager.resolve(ContextProvider.class).getContext().startActivity(intent);
        DisplayController displayController = DependencyManager.resolve(DisplayController.class);
        if (displayController != null) {
            displayController.hide();
        }
    }

    /** The request code travels as the "requestCode" extra, since a context has no result. */
    public void startForResult(Intent intent, int requestCode) {
        intent.putExtra("requestCode", requestCode);
        dispatch(intent);
    }
}
