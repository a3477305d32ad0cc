/*
 * Handles keys on a WebView. Pressing Back steps back in the page history when there is one, and
 * the press is consumed either way, so it is not passed on.
 */
package com.aldenor.lockScreen.screens;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

class WebKeyListener implements View.OnKeyListener {
    final WebScreen screen;

    WebKeyListener(WebScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(keyCode)
            {
                case KeyEvent.KEYCODE_BACK :
                    WebView webView = (WebView) v;
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }

                    return true;
            }
        }

        // Other keys, and all key releases, return false so the view handles them as usual.
        return false;
    }
}
