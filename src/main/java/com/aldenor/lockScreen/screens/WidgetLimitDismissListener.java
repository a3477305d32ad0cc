/*
 * Callback for dismissing the widget-limit dialog that does nothing; it only holds its click
 * listener.
 */
package com.aldenor.lockScreen.screens;

class WidgetLimitDismissListener implements Runnable {
    final WidgetLimitClickListener clickListener;

    WidgetLimitDismissListener(WidgetLimitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {

    }
}
