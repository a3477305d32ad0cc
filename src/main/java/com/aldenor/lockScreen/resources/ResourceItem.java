package com.aldenor.lockScreen.resources;

import org.json.JSONObject;

/**
 * One entry of a resource list: its key, title, image and hover image.
 */
public class ResourceItem {

    public final String key;
    public final String title;
    public final String imageUri;
    public final String hoverImageUri;

    public ResourceItem(JSONObject json) {
        key = json.optString("key");
        title = json.optString("title");
        imageUri = json.optString("imageUri");
        hoverImageUri = json.optString("hoverImageUri");
    }
}
