package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldenor.infra.controllers.ActivityController;

/**
 * The page opened from a feed row's select button.
 */
public class FeedSelectionController extends ActivityController {

    private TextView root;

    @Override
    public View getContentRoot() {
        return root;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        root = new TextView(activity);
        root.setText("Feed selection");
        activity.setContentView(root);
    }
}
