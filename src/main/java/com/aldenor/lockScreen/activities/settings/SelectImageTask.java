/*
 * Image form of SelectResourceTask. When the resource is selected, it removes the cached entries
 * for the image URI and the hover URI, then refreshes both. It also adds the hover URI to the
 * result intent.
 */
package com.aldenor.lockScreen.activities.settings;

import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.lockScreen.resources.ResourceItem;
import com.aldenor.utils.images.ImageCache;

class SelectImageTask extends SelectResourceTask {

    final ImageListActivity owner;

    public SelectImageTask(ImageListActivity owner, ResourceItem resourceItem) {
        super(owner, resourceItem);
        this.owner = owner;
    }

    @Override
    protected void onResourceSelected() {
        // Each URI is looked up and its entry removed; both removals happen before either refresh.
        DependencyManager.resolve(ImageCache.class).remove(DependencyManager.resolve(ImageCache.class).find(resourceItem.imageUri));
        DependencyManager.resolve(ImageCache.class).remove(DependencyManager.resolve(ImageCache.class).find(resourceItem.hoverImageUri));
        DependencyManager.resolve(ImageCache.class).refresh(resourceItem.imageUri);
        DependencyManager.resolve(ImageCache.class).refresh(resourceItem.hoverImageUri);

    }

    @Override
    protected void addExtras(Intent intent) {
        intent.putExtra("selectedImageHoverURI", resourceItem.hoverImageUri);
    }
}
