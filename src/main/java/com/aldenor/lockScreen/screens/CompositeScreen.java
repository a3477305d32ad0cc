/*
 * Combines a primary and a secondary screen inside one CompositeLayout drawn over the wallpaper.
 * attach builds both children from the model through ScreenFactory, attaches them and places their
 * views. bindButtons registers for event 37, selects the promotion section, wires the optional
 * search box and then the primary's buttons; destroy tears down both children and unregisters.
 * Showing, hiding and the close-button choice are forwarded to the primary, and each event 37
 * switches the visible section.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.images.ImageLoader;
import com.aldenor.infra.messaging.EventManager;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.infra.utils.EventReceiver;
import com.aldenor.lockScreen.display.ScreenMode;
import com.aldenor.lockScreen.factory.ScreenFactory;
import com.aldenor.lockScreen.models.config.screens.CompositeModel;
import com.aldenor.lockScreen.ui.layouts.CompositeLayout;
import com.aldenor.lockScreen.ui.layouts.header.HeaderLayout;
import com.aldenor.sections.Section;

public class CompositeScreen extends WallpaperScreen implements EventReceiver {

    /**
     * Child screens built in attach; each stays null when the model has no matching entry.
     */
    private BaseScreen primary;
    private BaseScreen secondary;

    public CompositeScreen(CompositeModel model) {
        attachModel(model);
    }

    private void showPromotion() {
        ((CompositeLayout) view).getSections().setSection(Section.PROMOTION);
    }

    @Override
    public ScreenView getView() {
        return getLayout();
    }

    @Override
    public void onEvent(int eventId, Bundle data) {
        // Events arrive only after bindButtons has registered for id 37, and events that come
        // before the layout exists are dropped. The int stored under "type" is mapped through
        // Section.from.
        if(view != null && 37 == eventId){
            Section section = Section.from(data.getInt("type"));
            ((CompositeLayout) view).getSections().setSection(section);
        }
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        // The primary == null check keeps a second attach from building another child. The child
        // is attached before its view is handed to the layout.
        if (model != null && ((CompositeModel) model).getPrimary() != null && primary == null) {
            primary = new ScreenFactory().create(((CompositeModel) model).getPrimary());
            primary.attach(context);
            ((CompositeLayout) view).setPrimary(primary.getView());

            // In compact mode a primary that is not a WebScreen is cast to HeaderLayout and its
            // image hidden with INVISIBLE, which keeps the image's space in the layout.
            if (!(primary instanceof WebScreen)) {
                if (ScreenMode.isCompact()) {
                    ((HeaderLayout)primary.getView()).getImage().setVisibility(View.INVISIBLE);
                }
            }
        }

        // The secondary's root view is appended to the composite root rather than set into a slot.
        if (model != null && ((CompositeModel) model).getSecondary() != null && secondary == null) {
            secondary = new ScreenFactory().create(((CompositeModel) model).getSecondary());
            secondary.attach(context);
            ((CompositeLayout) view).getRootView().addView(secondary.getView().getRootView());
        }
    }

    @Override
    protected boolean shouldShowClose() {
        // Without a primary the close button is not shown.
        return primary != null && primary.shouldShowClose();
    }

    @Override
    public void onShow() {
        if (primary != null)
            primary.onShow();
    }

    @Override
    protected void onHide() {
        if (primary != null)
            primary.onHide();
    }


    @Override
    public synchronized void bindButtons() {
        // The base call registers for wallpaper changes and applies the current wallpaper before
        // the sections and search box are set up.
        super.bindButtons();
        DependencyManager.resolve(EventManager.class).register(this, 37);

        showPromotion();
        // The layout may have no search box. When it has one, the box gets its image and a
        // listener that switches the feed to search.
        if (((CompositeLayout) view).getSearchBox() != null) {
            ImageLoader.getInstance().loadResource("search_box").setImageView(((CompositeLayout) view).getSearchBox()).load();
            ((CompositeLayout) view).getSearchBox().setOnClickListener(new CompositeSearchListener(this));
        }
        if (primary != null) {
            primary.bindButtons();
        }
    }

    /**
     * Needs both children; if either is missing, nothing is laid out.
     */
    public void layoutAds() {
        if (secondary != null && primary != null) {
            ((CompositeLayout) view).setAds(secondary.getView().getRootView(), primary.getView().getRootView());
        }
    }

    @Override
    public void destroy() {
        // The WallpaperScreen destroy releases the loaded wallpaper and the listener registration
        // before the children are destroyed.
        super.destroy();

        if (primary != null) {
            primary.destroy();
        }
        if (secondary != null) {
            secondary.destroy();
        }
        DependencyManager.resolve(EventManager.class).unregister(this, 37);
    }

    /**
     * Creates the layout on the first call and returns the same one afterwards.
     */
    public CompositeLayout getLayout() {
        if (view == null) {
            view = new CompositeLayout();
            if (primary != null) {
                primary.getView();
            }
        }

        return (CompositeLayout) view;
    }


}
