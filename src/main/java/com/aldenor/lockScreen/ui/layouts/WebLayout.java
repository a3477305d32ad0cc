/*
 * Builds a page that holds one ViewPagerWebView inside a FrameLayout, using the context from the
 * registered ContextProvider; callers load content through getWebView() and add getRootView() to
 * their own hierarchy.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.infra.ui.ViewPagerWebView;

/**
 * A web page filling the page.
 */
public class WebLayout implements ScreenView {
    private final FrameLayout root;
    private final ViewPagerWebView webView;

    public WebLayout() {
        // The context is resolved during construction, so a ContextProvider must be registered
        // before any WebLayout is created.
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        root = new FrameLayout(context);
        webView = new ViewPagerWebView(context);
        root.addView(webView);
    }

    public ViewPagerWebView getWebView() {
        return webView;
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }
}
