package com.aldenor.lockScreen.screens;

import android.content.Context;

import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;

/**
 * One page of the lock screen: a screen model shown in a screen view.
 */
public abstract class BaseScreen<T extends ScreenModel, K extends ScreenView> {
    protected T model;
    protected K view;

    protected void attachModel(T model) {
        this.model = model;
    }

    /** Builds the page's views. */
    public void attach(Context context) {
        getView();
    }

    public abstract ScreenView getView();

    protected abstract boolean shouldShowClose();

    /** Whether the lock screen shows its close control over this page. */
    public boolean showsClose() {
        return shouldShowClose();
    }

    public void onShow() {
    }

    protected abstract void onHide();

    public void hide() {
        onHide();
    }

    public void bindButtons() {
    }

    public void destroy() {
    }
}
