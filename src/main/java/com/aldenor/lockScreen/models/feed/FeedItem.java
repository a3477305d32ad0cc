package com.aldenor.lockScreen.models.feed;

import org.json.JSONObject;

/**
 * An item that a card shows: a title, a text and an image URL.
 */
public class FeedItem {
    private final String id;
    private final String title;
    private final String text;
    private final String image;

    public FeedItem(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        text = json.optString("text");
        image = json.optString("image");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
