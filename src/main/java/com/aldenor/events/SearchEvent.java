package com.aldenor.events;

/** A web search made from the lock screen. */
public class SearchEvent {
    public final String term;
    public final String userId;
    public final String source;

    public SearchEvent(String term, String userId, String source) {
        this.term = term;
        this.userId = userId;
        this.source = source;
    }
}
