package com.aldenor.lockScreen.activities.settings;

/**
 * The key and title of a tapped list row.
 */
public class ListItemModel {

    private final String key;
    private final String title;

    public ListItemModel(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
