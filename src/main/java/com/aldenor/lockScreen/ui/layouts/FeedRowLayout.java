/*
 * Creates a horizontal row with an image, a 96-pixel square thumbnail, a title that takes the
 * remaining width, and a Select button. The views exist only after build, so every getter returns
 * null before it runs.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the feed list: image, thumbnail, title and a select button.
 */
public class FeedRowLayout {

    private final Context context;
    private LinearLayout root;
    private ImageView imageView;
    private ImageView thumbView;
    private TextView titleView;
    private Button actionButton;

    public FeedRowLayout(Context context) {
        this.context = context;
    }

    public void build() {
        root = new LinearLayout(context);
        imageView = new ImageView(context);
        thumbView = new ImageView(context);
        titleView = new TextView(context);
        actionButton = new Button(context);
        actionButton.setText("Select");
        root.addView(imageView);
        // 96 is raw pixels, not dp.
        root.addView(thumbView, new LinearLayout.LayoutParams(96, 96));
        // Width 0 with weight 1 lets the title fill the space the other three views leave.
        root.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(actionButton);
    }

    public View getRoot() {
        return root;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getThumbView() {
        return thumbView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public Button getActionButton() {
        return actionButton;
    }
}
