/*
 * Runs the subclass's onResourceSelected on AsyncTask's background thread. Then, on the main
 * thread, it stores Slider as LOCKSCREEN_METHOD and builds an Intent that the subclass fills
 * through addExtras. Finally it passes that Intent to finish on owner.getActivityManager().
 */
package com.aldenor.lockScreen.activities.settings;

import android.content.Intent;
import android.os.AsyncTask;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lock.LockMethods;
import com.aldenor.lockScreen.resources.ResourceItem;

/**
 * Takes a chosen slider resource in the background, then makes the slider the lock method and
 * closes the list with a result intent.
 */
public abstract class SelectResourceTask extends AsyncTask<Void, Void, Void> {

    private final ResourceListController owner;
    protected ResourceItem resourceItem;

    public SelectResourceTask(ResourceListController owner, ResourceItem resourceItem) {
        this.owner = owner;
        this.resourceItem = resourceItem;
    }

    protected abstract void onResourceSelected();

    protected abstract void addExtras(Intent intent);

    @Override
    protected Void doInBackground(Void... params) {
        onResourceSelected();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs only after doInBackground has returned, so the lock method is stored
        // once the resource work has finished.
        DependencyManager.resolve(PreferenceStore.class).put("LOCKSCREEN_METHOD", LockMethods.Slider.getValue());
        Intent intent = new Intent();
        addExtras(intent);
        owner.getActivityManager().finish(intent);
    }
}
