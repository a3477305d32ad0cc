package com.aldenor.events;

/** The lock screen switched from one feed to another. */
public class FeedChangedEvent {
    public final String from;
    public final String to;

    public FeedChangedEvent(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
