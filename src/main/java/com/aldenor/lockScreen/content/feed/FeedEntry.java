package com.aldenor.lockScreen.content.feed;

/**
 * One entry of a content feed, as FeedParser reads it.
 */
public class FeedEntry {
    public String text;
    public String description;
    public String url;
    public String imageUrl;
}
