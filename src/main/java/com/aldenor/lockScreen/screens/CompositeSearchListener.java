/*
 * Handles taps on the composite screen's search box by sending a FeedChangeAction named "search",
 * whatever view was clicked.
 */
package com.aldenor.lockScreen.screens;

import android.view.View;

import com.aldenor.lockScreen.actions.FeedChangeAction;

class CompositeSearchListener implements View.OnClickListener {
    final CompositeScreen screen;

    CompositeSearchListener(CompositeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new FeedChangeAction("search").send();
    }

}
