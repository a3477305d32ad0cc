/*
 * Guards adding a widget. With fewer than 5 widgets in the WidgetStore, a click opens the widget
 * settings page; otherwise it shows a dialog with an Ok button that explains the limit.
 */
package com.aldenor.lockScreen.screens;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.lockScreen.actions.NavigateAction;
import com.aldenor.lockScreen.models.WidgetStore;
import com.aldenor.lockScreen.settings.pages.WidgetSettings;
import com.aldenor.lockScreen.ui.AldenorDialog;

class WidgetLimitClickListener implements View.OnClickListener {
    final WidgetScreen screen;

    WidgetLimitClickListener(WidgetScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Example: 4 stored widgets opens the settings page, while 5 or more shows the dialog.
        if(DependencyManager.resolve(WidgetStore.class).getWidgets().size() < 5){
            new NavigateAction(new WidgetSettings()).send();
        } else {
            Spanned text = Html.fromHtml("You can't add more than 5 widgets. " +
                    "If you want to add a new widget, go to the settings menu and delete an existing one.");
            // The dialog is built with the context from ContextProvider. Its dismiss callback,
            // WidgetLimitDismissListener, does nothing.
            new AldenorDialog(DependencyManager.resolve(ContextProvider.class).getContext(), "Ok", text, new WidgetLimitDismissListener(this)).show();
        }
    }

}
