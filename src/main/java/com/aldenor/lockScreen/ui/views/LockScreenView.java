/*
 * Hosts the lock screen. show() moves the registered FeedViewPager in at the bottom, builds one
 * BaseScreen per model from LockScreenModel, and passes their root views to the pager as pages, so
 * a screen's index in screens matches its page index. On a page change the old screen is hidden,
 * the close button is updated and the new screen is shown. A LockPatternModeView can be layered on
 * top and goes away when it reports unlock or cancel. dismiss() destroys every screen and empties
 * the pager.
 */
package com.aldenor.lockScreen.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.utils.LockScreenSurface;
import com.aldenor.lockScreen.actions.DismissAction;
import com.aldenor.lockScreen.factory.ScreenFactory;
import com.aldenor.lockScreen.input.listeners.CancelListener;
import com.aldenor.lockScreen.input.listeners.UnlockListener;
import com.aldenor.lockScreen.models.LockScreenModel;
import com.aldenor.lockScreen.models.config.screens.ScreenModel;
import com.aldenor.lockScreen.screens.BaseScreen;
import com.aldenor.lockScreen.ui.FeedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen: the FeedViewPager with one page per screen model, a close control over the
 * pages that want one, and the lock pattern view on top while it is asked for.
 */
public class LockScreenView extends FrameLayout implements LockScreenSurface, FeedViewPager.PageChangeListener, UnlockListener, CancelListener {
    private final List<BaseScreen> screens = new ArrayList<BaseScreen>();
    private FeedViewPager pager;
    private LockPatternModeView lockPattern;
    private final Button close;

    public LockScreenView(Context context) {
        super(context);
        close = new Button(context);
        close.setText("Close");
        close.setVisibility(GONE);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping Close sends a DismissAction instead of hiding this view directly.
                new DismissAction().send();
            }
        });
        // Added in the constructor, so it stays above the pager, which show() inserts at index 0.
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void showClose(int index) {
        close.setVisibility(screens.get(index).showsClose() ? VISIBLE : GONE);
    }

    /** Builds the pages and shows the first. */
    public void show() {
        pager = DependencyManager.resolve(FeedViewPager.class);
        // A View can have only one parent, so the shared pager is detached from any earlier parent
        // first; otherwise addView would throw.
        if (pager.getParent() != null) {
            ((ViewGroup) pager.getParent()).removeView(pager);
        }
        addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        List<View> pages = new ArrayList<View>();
        for (ScreenModel model : DependencyManager.resolve(LockScreenModel.class).getScreens()) {
            BaseScreen screen = new ScreenFactory().create(model);
            screen.attach(getContext());
            screen.bindButtons();
            screens.add(screen);
            pages.add(screen.getView().getRootView());
        }
        pager.setPageChangeListener(this);
        pager.setPages(pages);
        // With no screen models the pager gets an empty list, the close button keeps its current
        // visibility, and no onShow runs.
        if (!screens.isEmpty()) {
            showClose(0);
            screens.get(0).onShow();
        }
    }

    /** Destroys the pages and drops the lock pattern view. */
    public void dismiss() {
        hideLockPattern();
        close.setVisibility(GONE);
        for (BaseScreen screen : screens) {
            screen.destroy();
        }
        screens.clear();
        if (pager != null) {
            pager.setPages(new ArrayList<View>());
        }
    }

    @Override
    public void onPageChanged(int previous, int current) {
        // Both indices come from the pager, whose pages were built in the same order as screens.
        screens.get(previous).hide();
        showClose(current);
        screens.get(current).onShow();
    }

    /** Puts the view on top; it goes once the pattern is entered or cancelled. */
    public void showLockPattern(LockPatternModeView view) {
        // Any pattern view already showing is removed first, so at most one is layered on top.
        hideLockPattern();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        lockPattern = view;
        // The casts choose between the two addListener overloads. Listeners are not removed on
        // hide, but addIfAbsent stops repeated shows from registering this view twice.
        view.addListener((UnlockListener) this);
        view.addListener((CancelListener) this);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hideLockPattern() {
        if (lockPattern != null) {
            removeView(lockPattern);
            lockPattern = null;
        }
    }

    @Override
    public void onUnlocked() {
        hideLockPattern();
    }

    @Override
    public void onCancelled() {
        hideLockPattern();
    }
}
