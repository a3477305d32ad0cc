package com.aldenor.events;

/**
 * Reported when an image ad is shown.
 */
public class ImageViewEvent {
    public final String url;
    public final String id;

    public ImageViewEvent(String url, String id) {
        this.url = url;
        this.id = id;
    }
}
