/*
 * Sends a FeedChangeAction named "search" on every click for the search header screen, whatever
 * view was clicked.
 */
package com.aldenor.lockScreen.screens;

import android.view.View;

import com.aldenor.lockScreen.actions.FeedChangeAction;

class HeaderSearchListener implements View.OnClickListener {
    final SearchHeaderScreen screen;

    HeaderSearchListener(SearchHeaderScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new FeedChangeAction("search").send();

    }

}
