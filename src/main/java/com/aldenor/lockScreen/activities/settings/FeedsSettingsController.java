package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldenor.infra.controllers.ActivityController;

/**
 * The feeds settings page.
 */
public class FeedsSettingsController extends ActivityController {

    private TextView root;

    @Override
    public View getContentRoot() {
        return root;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        root = new TextView(activity);
        root.setText("Feeds");
        activity.setContentView(root);
    }
}
