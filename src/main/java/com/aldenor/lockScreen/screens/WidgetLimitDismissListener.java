package com.aldenor.lockScreen.screens;

class WidgetLimitDismissListener implements Runnable {
    final WidgetLimitClickListener screen;

    WidgetLimitDismissListener(WidgetLimitClickListener screen) {
        this.screen = screen;
    }

    @Override
    public void run() {

    }
}
