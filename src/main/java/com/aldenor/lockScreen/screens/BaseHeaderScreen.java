/*
 * Holds one HeaderLayout for the page, created lazily, and fills its title and description from
 * the HeaderModel on each attach.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;

import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.models.config.screens.HeaderModel;
import com.aldenor.lockScreen.ui.layouts.header.HeaderLayout;

/**
 * A page showing its HeaderModel's title and description in a HeaderLayout.
 */
public abstract class BaseHeaderScreen extends BaseScreen<HeaderModel, HeaderLayout> {

    public BaseHeaderScreen(HeaderModel model) {
        attachModel(model);
    }

    @Override
    public ScreenView getView() {
        return getLayout();
    }

    /**
     * The layout is created on the first call, and later calls return that same instance.
     */
    public HeaderLayout getLayout() {
        if (view == null) {
            view = new HeaderLayout();
        }
        return view;
    }

    @Override
    public void attach(Context context) {
        // The texts are set on every attach from the model's current values, so any
        // HeaderModel.refresh done before that attach shows up.
        super.attach(context);
        view.getTitle().setText(model.getTitle());
        view.getDescription().setText(model.getDescription());
    }

    @Override
    protected void onHide() {
    }
}
