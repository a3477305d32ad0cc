package com.aldenor.lockScreen.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.wallpaper.WallpaperListener;

/**
 * The wallpaper behind the lock screen: the one set on the provider, else the system wallpaper.
 */
public class WallpaperProvider {
    private final Context context;
    private Drawable wallpaper;

    public WallpaperProvider(Context context) {
        this.context = context;
    }

    public Drawable getWallpaper() {
        if (wallpaper != null) {
            return wallpaper;
        }
        Drawable system = WallpaperManager.getInstance(context).getDrawable();
        return system != null ? system : new ColorDrawable(Color.BLACK);
    }

    /** Keeps the wallpaper and tells every registered WallpaperListener. */
    public void setWallpaper(Drawable d) {
        wallpaper = d;
        for (WallpaperListener listener : DependencyManager.getImplementations(WallpaperListener.class)) {
            listener.setWallpaper(d);
        }
    }
}
