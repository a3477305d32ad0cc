package com.aldenor.events;

/**
 * Reported when a widget ad is shown (clicked false) or clicked.
 */
public class AdClickEvent {
    public final String url;
    public final String id;
    public final boolean clicked;

    public AdClickEvent(String url, String id, boolean clicked) {
        this.url = url;
        this.id = id;
        this.clicked = clicked;
    }
}
