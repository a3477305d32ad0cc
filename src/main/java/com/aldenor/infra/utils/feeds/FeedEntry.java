package com.aldenor.infra.utils.feeds;

import android.graphics.drawable.Drawable;

/**
 * A feed that the lock screen can switch to, with its name and icon.
 */
public class FeedEntry {
    private final String name;
    private final Drawable icon;

    public FeedEntry(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
