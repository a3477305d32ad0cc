/*
 * Wraps a vertical LinearLayout in a ScrollView. Cards added to getContainer stack top to bottom
 * and scroll together, and getRootView returns the ScrollView.
 */
package com.aldenor.lockScreen.ui.cards;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.ui.ScreenView;

/**
 * A card page: its cards one below the other, scrolling.
 */
public class CardLayout implements ScreenView {
    private final ScrollView root;
    private final LinearLayout container;

    public CardLayout() {
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        root = new ScrollView(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so every card goes into container.
        root.addView(container);
    }

    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }
}
