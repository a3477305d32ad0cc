/*
 * Shows a header screen over a HeaderLayout. After the base attach it sets a translucent
 * background and a bold title, then asks the model to refresh. The close button is always shown.
 */
package com.aldenor.lockScreen.screens;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.aldenor.infra.ui.ScreenView;
import com.aldenor.lockScreen.models.config.screens.HeaderModel;
import com.aldenor.lockScreen.ui.layouts.header.HeaderLayout;

public class HeaderScreen extends BaseHeaderScreen  {

    public HeaderScreen(HeaderModel model) {
        super(model);
    }

    @Override
    public ScreenView getView() {
        return getLayout();
    }


    @Override
    public void attach(Context context) {
        super.attach(context);

        ((HeaderLayout) view).setBackgroundColor(Color.argb(190, 54, 81, 144));
        ((HeaderLayout) view).getTitle().setTypeface(null, Typeface.BOLD);

        // The model refresh runs last, after the base attach and the styling above.
        refresh();
    }


    private void refresh() {
        ((HeaderModel) model).refresh();
    }

    @Override
    protected boolean shouldShowClose() {
        return true;
    }

    /**
     * Creates the HeaderLayout on the first call and returns the same instance afterwards.
     */
    @Override
    public HeaderLayout getLayout() {
        if (view == null) {
            view = new HeaderLayout();
        }

        return (HeaderLayout) view;
    }


}
