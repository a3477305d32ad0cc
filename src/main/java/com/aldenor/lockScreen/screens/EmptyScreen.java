/*
 * Placeholder screen that creates an EmptyLayout once and shows no close button; its show, hide
 * and button binding do nothing.
 */
package com.aldenor.lockScreen.screens;

import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.ui.layouts.EmptyLayout;

public class EmptyScreen extends BaseScreen {
    EmptyLayout layout;
    /**
     * Keeps the layout in its own field rather than in the inherited view.
     */
    @Override
    public ScreenView getView() {
        if (layout == null)
            layout = new EmptyLayout();
        return layout;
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

    @Override
    public void bindButtons() {
    }

}
