package com.aldenor.lockScreen.ui.layouts;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.ui.ScreenView;

/**
 * A banner page: one frame that shows the banner picture as its background.
 */
public class BannerLayout implements ScreenView {
    private final FrameLayout root = new FrameLayout(DependencyManager.resolve(ContextProvider.class).getContext());

    @Override
    public ViewGroup getRootView() {
        return root;
    }
}
