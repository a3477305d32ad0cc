/*
 * Watches touches on the screen's WebView. On both press and release it calls claimTouch on the
 * WebView and stores the position in the screen. A release that lands within 100 pixels of the
 * press on both axes counts as a tap, and the tap posts the home URL load event.
 */
package com.aldenor.lockScreen.screens;

import android.view.MotionEvent;
import android.view.View;

class WebTouchListener implements View.OnTouchListener {
    final WebScreen screen;

    WebTouchListener(WebScreen screen) {
        this.screen = screen;
    }

    private void requestWebFocus() {
        screen.webView.claimTouch();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestWebFocus();
                screen.downX = event.getX();
                screen.downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                requestWebFocus();
                screen.upX = event.getX();
                screen.upY = event.getY();
                float deltaX = screen.downX - screen.upX;
                float deltaY = screen.downY - screen.upY;
                // a short movement counts as a tap
                if (Math.abs(deltaX) < 100 && Math.abs(deltaY) < 100) {
                    screen.dispatchTap();
                }

                break;
        }

        // Returning false lets the WebView still handle every touch itself.
        return false;
    }
}
