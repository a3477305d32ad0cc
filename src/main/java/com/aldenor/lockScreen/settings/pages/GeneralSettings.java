package com.aldenor.lockScreen.settings.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldenor.infra.controllers.ActivityController;

/** The general settings page; it shows its title. */
public class GeneralSettings extends ActivityController {
    private TextView root;

    @Override
    public View getContentRoot() {
        return root;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        root = new TextView(activity);
        root.setText("General settings");
        activity.setContentView(root);
    }
}
