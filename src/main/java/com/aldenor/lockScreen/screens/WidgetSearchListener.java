/*
 * Sends a FeedChangeAction named "search" on each click; WidgetScreen attaches it to its share
 * button.
 */
package com.aldenor.lockScreen.screens;

import android.view.View;

import com.aldenor.lockScreen.actions.FeedChangeAction;

class WidgetSearchListener implements View.OnClickListener {
    final WidgetScreen screen;

    WidgetSearchListener(WidgetScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new FeedChangeAction("search").send();

    }

}
