package com.aldenor.lockScreen;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/**
 * Replaces Robolectric's own WallpaperManager shadow, which needs a class that android-all 15
 * lacks; the real WallpaperManager code then runs and finds no wallpaper.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
}
