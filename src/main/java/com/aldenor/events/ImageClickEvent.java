package com.aldenor.events;

/**
 * Reported when an image ad is clicked.
 */
public class ImageClickEvent {
    public final String url;
    public final String id;

    public ImageClickEvent(String url, String id) {
        this.url = url;
        this.id = id;
    }
}
