package com.aldenor.infra.navigation;

/**
 * Opens a link in the browser; it waits for the lock like any other action.
 */
public class OpenLinkAction extends UrlOpener {
    public OpenLinkAction(String url) {
        super(url);
    }
}
