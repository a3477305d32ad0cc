/*
 * Lists images from the theme's image list URL. Choosing an item starts a SelectImageTask for the
 * ResourceItem at that index. It also reports an ImageSelectedEvent with the image-list source,
 * the item's key and title, and the index.
 */
package com.aldenor.lockScreen.activities.settings;

import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.ImageSelectedEvent;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.lockScreen.resources.ResourceItem;

public class ImageListActivity extends ResourceListController {
    @Override
    void onItemSelected(View view, ListItemModel listModel, int index) {
        // The index selects from the inherited resources list, so it must be within that list's
        // range.
        ResourceItem resourceItem = resources.get(index);

        // Runs the task with no parameters; the chosen item comes through the constructor.
        new SelectImageTask(this, resourceItem).execute(new Void[0]);

        EventReporter.getInstance().report(new ImageSelectedEvent(ImageSelectedEvent.SOURCE_IMAGE_LIST, listModel.getKey(), listModel.getTitle(), index));
    }

    @Override
    protected String getResourceUrl() {
        return DependencyManager.resolve(AppTheme.class).getImageConfig().getListUrl();
    }
}
