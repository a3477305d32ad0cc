package com.aldenor.lockScreen.models.config.screens;

import org.json.JSONObject;

/**
 * A header page: a title and a description; a "searchHeader" entry adds a search bar.
 */
public class HeaderModel extends ScreenModel {
    private final JSONObject json;
    private final boolean search;
    private String title;
    private String description;

    public HeaderModel(JSONObject json) {
        super(json);
        this.json = json;
        this.search = "searchHeader".equals(json.optString("type"));
        refresh();
    }

    /** Reads the title and description from the settings entry again. */
    public void refresh() {
        title = json.optString("title");
        description = json.optString("description");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSearch() {
        return search;
    }
}
