package com.aldenor.events;

/**
 * A slider image was chosen: where it was chosen, its key and title, and its place in the list.
 */
public class ImageSelectedEvent {

    public static final String SOURCE_IMAGE_LIST = "image_list";

    public final String source;
    public final String key;
    public final String title;
    public final int index;

    public ImageSelectedEvent(String source, String key, String title, int index) {
        this.source = source;
        this.key = key;
        this.title = title;
        this.index = index;
    }
}
