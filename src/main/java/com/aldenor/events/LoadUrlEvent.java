package com.aldenor.events;

/**
 * Reported when a web screen is tapped, with its home page.
 */
public class LoadUrlEvent {
    public final String url;

    public LoadUrlEvent(String url) {
        this.url = url;
    }
}
