/*
 * Handles the action button on one feed row. It stores the row's feed as the owner's selectedFeed,
 * then starts a FeedSelectionController through the owner's activity manager with request code 131
 * and an intent carrying the selectedId extra.
 */
package com.aldenor.lockScreen.activities.settings;

import android.content.Intent;
import android.view.View;

import com.aldenor.infra.utils.feeds.FeedEntry;

class FeedClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final FeedEntry feed;

    FeedClickListener(FeedAdapter adapter, FeedEntry feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        // Stored on the owner before the selection controller starts.
        adapter.owner.selectedFeed = feed;
        Intent intent = new Intent(adapter.owner.activity.getBaseContext(), FeedSelectionController.class);
        intent.putExtra("selectedId", "selectedId");
        adapter.owner.getActivityManager().start(new FeedSelectionController(), 131, intent);
    }
}
