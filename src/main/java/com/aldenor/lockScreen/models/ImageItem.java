package com.aldenor.lockScreen.models;

/**
 * An image ad: the picture and the link that a tap on it opens.
 */
public class ImageItem {
    private final String id;
    private final String link;
    private final String imageUrl;

    public ImageItem(String id, String link, String imageUrl) {
        this.id = id;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
