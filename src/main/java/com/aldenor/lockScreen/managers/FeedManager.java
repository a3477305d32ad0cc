package com.aldenor.lockScreen.managers;

import com.aldenor.infra.utils.feeds.FeedEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The feeds of the settings document and the one the lock screen shows now.
 */
public class FeedManager {
    private List<FeedEntry> feeds = new ArrayList<FeedEntry>();
    private String currentFeed;

    public synchronized List<FeedEntry> getFeeds() {
        return new ArrayList<FeedEntry>(feeds);
    }

    public synchronized void setFeeds(List<FeedEntry> feeds) {
        this.feeds = new ArrayList<FeedEntry>(feeds);
    }

    /** Null until a feed is switched to. */
    public synchronized String getCurrentFeed() {
        return currentFeed;
    }

    public synchronized void switchTo(String feedName) {
        currentFeed = feedName;
    }
}
