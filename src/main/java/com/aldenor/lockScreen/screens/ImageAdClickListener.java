/*
 * Handles a tap on an image ad: it opens the ad item's link through the shared ActionDispatcher,
 * then posts an ImageClickEvent with the screen's url and the item's id.
 */
package com.aldenor.lockScreen.screens;

import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.ImageClickEvent;
import com.aldenor.infra.events.bus.EventBus;
import com.aldenor.infra.navigation.UrlOpener;
import com.aldenor.lockScreen.actions.ActionDispatcher;

class ImageAdClickListener implements View.OnClickListener {
    final ImageAdScreen screen;

    ImageAdClickListener(ImageAdScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Reads the package-visible item and url fields of ImageAdScreen directly; both come from
        // its constructor.
        DependencyManager.resolve(ActionDispatcher.class).dispatch(new UrlOpener(screen.item.getLink()), null);

        EventBus.getInstance().post(new ImageClickEvent(screen.url, screen.item.getId()));
    }
}
