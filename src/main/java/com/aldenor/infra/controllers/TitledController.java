/*
 * Shows a page that is a single text view holding the given title, set as the activity's content.
 */
package com.aldenor.infra.controllers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * A settings page that shows its title.
 */
public class TitledController extends ActivityController {
    private final String title;
    private TextView root;

    public TitledController(String title) {
        this.title = title;
    }

    @Override
    public View getContentRoot() {
        return root;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Runs first so that activity and activityManager are set; getContentRoot returns null
        // until this method has run.
        super.onCreate(activity, savedInstanceState);
        root = new TextView(activity);
        root.setText(title);
        activity.setContentView(root);
    }
}
