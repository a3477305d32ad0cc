package com.aldenor.display;

/** Shows and hides the lock screen. */
public interface DisplayController {
    void show();

    void hide();

    boolean isShowing();
}
