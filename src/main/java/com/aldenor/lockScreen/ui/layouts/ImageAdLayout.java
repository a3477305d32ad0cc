/*
 * Builds a frame holding one ImageView with a fixed id, so holders of the root can find the
 * picture by that id.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.ui.ScreenView;

/**
 * An image ad: the ad's picture (id 453212) filling the page.
 */
public class ImageAdLayout implements ScreenView {
    private final FrameLayout root;

    public ImageAdLayout() {
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setId(453212);
        // The frame's default layout params make the image fill the page.
        root.addView(image);
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }
}
