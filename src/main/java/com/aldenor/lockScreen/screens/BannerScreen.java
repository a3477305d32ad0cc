/*
 * Shows a full-screen banner image with no close button. getLayout creates the single BannerLayout
 * on first use, and attach, after the base attach, has the shared ImageLoader fill that layout's
 * root view with the banner resource. Showing and hiding do nothing.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;

import com.aldenor.infra.images.ImageLoader;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.lockScreen.config.ImageKeys;
import com.aldenor.lockScreen.ui.layouts.BannerLayout;

public class BannerScreen extends BaseScreen {

    @Override
    public ScreenView getView() {
        return getLayout();
    }

    @Override
    public void attach(Context context) {
        super.attach(context);

        // The image is sized to the short side by the content height, and upscaling lets a smaller
        // source still fill it. The cast relies on view already holding the BannerLayout built by
        // getLayout.
        ImageLoader.getInstance().loadResource(ImageKeys.BANNER_LAYOUT)
                .setWidth(DeviceInfo.getShortSide())
                .setHeight(DeviceInfo.getContentHeight())
                .setAllowUpscaling(true)
                .setImageView(((BannerLayout) view).getRootView())
                .load();
    }

    @Override
    protected boolean shouldShowClose() {
        return false;
    }

    @Override
    public void onShow() {

    }

    @Override
    protected void onHide() {

    }

    public BannerLayout getLayout() {
        if (view == null) {
            view = new BannerLayout();
        }

        return ((BannerLayout) view);
    }

}
