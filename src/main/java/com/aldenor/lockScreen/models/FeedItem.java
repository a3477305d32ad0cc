package com.aldenor.lockScreen.models;

import com.aldenor.lockScreen.content.feed.FeedEntry;

/**
 * A feed entry that FeedParser fills from an Item element.
 */
public class FeedItem extends FeedEntry {
}
