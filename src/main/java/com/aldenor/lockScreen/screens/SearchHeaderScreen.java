/*
 * Builds a header page with a horizontal bar on top: a search box that takes all the width the
 * settings button leaves, and the button at the end. attach creates the views, and bindButtons
 * then wires the box to HeaderSearchListener and the button to NavigateClickListener.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenor.lockScreen.models.config.screens.HeaderModel;

/**
 * A header page with a bar on top: a search box that opens the search feed and a settings button.
 */
public class SearchHeaderScreen extends BaseHeaderScreen {
    private TextView searchBox;
    private Button settingsButton;

    public SearchHeaderScreen(HeaderModel model) {
        super(model);
    }

    @Override
    public void attach(Context context) {
        // super.attach calls getView before the bar is added to view's root view.
        super.attach(context);
        LinearLayout bar = new LinearLayout(context);
        searchBox = new TextView(context);
        searchBox.setText("Search");
        searchBox.setTextColor(Color.DKGRAY);
        searchBox.setBackgroundColor(Color.WHITE);
        searchBox.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 lets the box fill whatever width the button does not take.
        bar.addView(searchBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        settingsButton = new Button(context);
        settingsButton.setText("Settings");
        bar.addView(settingsButton);
        // Index 0 puts the bar above the views the root already holds.
        view.getRootView().addView(bar, 0);
    }

    @Override
    public void bindButtons() {
        // Uses fields that only attach sets, so attach must run before this.
        searchBox.setOnClickListener(new HeaderSearchListener(this));
        settingsButton.setOnClickListener(new NavigateClickListener(this));
    }

    @Override
    protected boolean shouldShowClose() {
        return false;
    }
}
