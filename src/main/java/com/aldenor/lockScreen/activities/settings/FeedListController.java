/*
 * onCreate builds a FeedLayout and makes its view the activity's content. It then fills the
 * layout's list with a FeedAdapter over FeedManager's feeds. The adapter is given this controller
 * as its first argument.
 */
package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.os.Bundle;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.utils.feeds.FeedEntry;
import com.aldenor.lockScreen.managers.FeedManager;
import com.aldenor.lockScreen.ui.layouts.FeedLayout;

/**
 * Lists the feeds of FeedManager; a row's button records the feed and opens its selection page.
 */
public class FeedListController extends ProgressActivity {

    /**
     * Public, and never assigned in this class, so it stays null unless other code sets it.
     */
    public FeedEntry selectedFeed;

    @Override
    public void onCreate(Activity thisActivity, Bundle savedInstanceState) {
        super.onCreate(thisActivity, savedInstanceState);
        feedLayout = new FeedLayout();
        contentView = feedLayout.createView(thisActivity);
        thisActivity.setContentView(contentView);
        // The 0 is passed as the adapter's resource-id argument, and the feed list is read once,
        // here.
        feedLayout.getListView().setAdapter(new FeedAdapter(this, thisActivity, 0, DependencyManager.resolve(FeedManager.class).getFeeds()));
    }
}
