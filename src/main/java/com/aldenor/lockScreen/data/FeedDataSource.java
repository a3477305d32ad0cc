package com.aldenor.lockScreen.data;

/** Where feed data comes from. */
public interface FeedDataSource {
}
