package com.aldenor.wallpaper;

import android.graphics.drawable.Drawable;

/**
 * Told when the wallpaper behind the lock screen changes.
 */
public interface WallpaperListener {
    void setWallpaper(Drawable d);
}
