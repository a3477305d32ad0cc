package com.aldenor.lockScreen.data;

/** The default feed data source. */
public class DefaultFeedDataSource implements FeedDataSource {
}
