/*
 * Displays one image ad. getView creates an ImageAdLayout on first use. load then finds the image
 * view in that layout, posts an ImageViewEvent, wires the click listener and loads the item's
 * image. The item and url fields are package-visible so that ImageAdClickListener can read them.
 */
package com.aldenor.lockScreen.screens;

import android.widget.ImageView;

import com.aldenor.events.ImageViewEvent;
import com.aldenor.infra.events.bus.EventBus;
import com.aldenor.infra.images.ImageLoader;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.models.ImageItem;
import com.aldenor.lockScreen.ui.layouts.ImageAdLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ImageAdScreen {
    ImageItem item;
    String url;
    private ScreenView view;


    public ImageAdScreen(String url, ImageItem item) {
        this.item = item;
        this.url = url;
    }

    public ScreenView getView() {
        if (view == null) {
            view = new ImageAdLayout();
        }
        return view;
    }


    /**
     * getView must run first, because load reads view without creating it.
     */
    public void load() {

        // Finds the image view by a fixed numeric id inside the layout's root.
        ImageView imageView = view.getRootView().findViewById(453212);
        EventBus.getInstance().post(new ImageViewEvent(url, item.getId()));
        imageView.setOnClickListener(new ImageAdClickListener(this));

        // The image URL is encoded as UTF-8 form data before loading. If encoding throws, the
        // stack trace is printed and no image is requested.
        try {
            ImageLoader.getInstance().loadUrl(URLEncoder.encode(item.getImageUrl(), "UTF-8")).setImageView(imageView).load();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
