/*
 * Holds the search URL that AppTheme.apply sets from "searchUrl", or null when that key is absent.
 */
package com.aldenor.lockScreen.models;

/**
 * Where web searches go.
 */
public class SearchConfig {
    private String searchUrl;

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }
}
