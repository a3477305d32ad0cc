/*
 * Adds the registered LockScreenView to the window as a full-screen translucent overlay and
 * removes it again. A synchronized showing flag makes each step run only once per cycle. show()
 * builds the pages before adding the view; hide() removes the view before dismissing its pages.
 */
package com.aldenor.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.display.DisplayController;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.lockScreen.ui.views.LockScreenView;

/**
 * Adds the registered LockScreenView to the window as a full-screen overlay and removes it.
 */
public class DefaultDisplayController implements DisplayController {
    private boolean showing;

    private WindowManager getWindowManager() {
        return (WindowManager) DependencyManager.resolve(ContextProvider.class).getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public synchronized void show() {
        if (!showing) {
            // Marked first: a page that asks for the lock as it shows calls show() again.
            showing = true;
            LockScreenView view = DependencyManager.resolve(LockScreenView.class);
            view.show();
            // TYPE_APPLICATION_OVERLAY needs API 26 or later and the SYSTEM_ALERT_WINDOW
            // permission; the window flags are 0.
            getWindowManager().addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0,
                    PixelFormat.TRANSLUCENT));
        }
    }

    @Override
    public synchronized void hide() {
        if (showing) {
            LockScreenView view = DependencyManager.resolve(LockScreenView.class);
            // The view leaves the window before dismiss() destroys its screens.
            getWindowManager().removeView(view);
            view.dismiss();
            showing = false;
        }
    }

    @Override
    public synchronized boolean isShowing() {
        return showing;
    }
}
