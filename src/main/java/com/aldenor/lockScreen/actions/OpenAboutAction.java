package com.aldenor.lockScreen.actions;

import com.aldenor.infra.navigation.UrlOpener;

/**
 * Opens the about page in the browser.
 */
public class OpenAboutAction extends UrlOpener {

    public OpenAboutAction() {
        super("http://cdn.vendor.example/app/about.html");
    }
}
