/*
 * Base for screens drawn over the wallpaper. bindButtons registers the screen as the
 * WallpaperListener and applies the provider's current wallpaper. setWallpaper puts a drawable on
 * the root view only once, and destroy releases the loaded wallpaper and the registration.
 * Subclasses that override bindButtons or destroy must call super to keep this wiring.
 */
package com.aldenor.lockScreen.screens;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.wallpaper.WallpaperProvider;
import com.aldenor.wallpaper.WallpaperListener;

abstract public class WallpaperScreen<T extends ScreenModel, K extends ScreenView> extends  BaseScreen<T, K> implements WallpaperListener {
    @Override
    public void bindButtons() {
        DependencyManager.registerImplementation(WallpaperListener.class, this);
        setWallpaper(DependencyManager.resolve(WallpaperProvider.class).getWallpaper());
    }

    @Override
    public void destroy() {
        super.destroy();
        // forgetLoadedWallpaper needs API 14 or later; older devices skip releasing the loaded
        // wallpaper.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            WallpaperManager.getInstance(DependencyManager.resolve(ContextProvider.class).getContext()).forgetLoadedWallpaper();
        }
        DependencyManager.removeImplementation(WallpaperListener.class, this);
    }

    @Override
    public synchronized void setWallpaper(Drawable d) {
        ViewGroup root = getView().getRootView();
        // Only an empty background is filled, so the first wallpaper delivered stays and later
        // calls change nothing.
        if (root.getBackground() == null) {
            // setBackground exists from API 16 on; older versions use setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                root.setBackground(d);
            } else {
                root.setBackgroundDrawable(d);
            }
            root.invalidate();
        }
    }
}
