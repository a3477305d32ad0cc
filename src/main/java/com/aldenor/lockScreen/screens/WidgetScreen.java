/*
 * Shows a widget screen in a WidgetLayout. attach removes the root's touch listener, and onShow
 * posts an AdClickEvent with the model's URL, its id and false. bindButtons wires the share button
 * to a search feed change and the add button to the widget-limit check.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;

import com.aldenor.events.AdClickEvent;
import com.aldenor.infra.events.bus.EventBus;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.models.config.screens.WidgetModel;
import com.aldenor.lockScreen.ui.layouts.WidgetLayout;

public class WidgetScreen extends BaseScreen {

    public WidgetScreen(WidgetModel model) {
        attachModel(model);
    }

    @Override
    public ScreenView getView() {
        return getLayout();
    }


    @Override
    public void attach(Context context) {
        super.attach(context);
        // Runs after the base attach, so any touch listener set on the root by then is removed.
        getLayout().getRootView().setOnTouchListener(null);
    }

    @Override
    protected boolean shouldShowClose() {
        return false;
    }

    @Override
    public void onShow() {
        EventBus.getInstance().post(new AdClickEvent(((WidgetModel) model).getUrl(), ((WidgetModel) model).getId(), false));
    }


    @Override
    protected void onHide() {
    }


    /**
     * Does not call the base binding and sets only these two listeners; view must already hold the
     * WidgetLayout.
     */
    @Override
    public void bindButtons() {
        ((WidgetLayout) view).getShareButton().setOnClickListener(new WidgetSearchListener(this));
        ((WidgetLayout) view).getAddButton().setOnClickListener(new WidgetLimitClickListener(this));
    }


    public WidgetLayout getLayout() {
        if (view == null) {
            view = new WidgetLayout();
        }

        return (WidgetLayout) view;
    }


}
