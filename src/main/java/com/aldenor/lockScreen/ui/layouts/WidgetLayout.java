/*
 * Builds a LinearLayout with two buttons, Share then Add, anchored to the bottom centre. No click
 * listeners are set here, so callers attach them through the getters.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.ui.ScreenView;

/**
 * A widget page: "Share" and "Add" buttons at the bottom.
 */
public class WidgetLayout implements ScreenView {
    private final LinearLayout root;
    private final Button shareButton;
    private final Button addButton;

    public WidgetLayout() {
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        root = new LinearLayout(context);
        // LinearLayout defaults to horizontal orientation, so the two buttons sit side by side and
        // are centred together along the bottom edge.
        root.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shareButton = new Button(context);
        shareButton.setText("Share");
        root.addView(shareButton);
        addButton = new Button(context);
        addButton.setText("Add");
        root.addView(addButton);
    }

    public Button getShareButton() {
        return shareButton;
    }

    public Button getAddButton() {
        return addButton;
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }
}
