package com.aldenor.infra.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * A web view inside a pager: a touch on it keeps the pager from taking the swipe, and its progress
 * bar hides once a page has loaded.
 */
public class ViewPagerWebView extends WebView {
    private View progressBar;

    public ViewPagerWebView(Context context) {
        super(context);
    }

    public void setProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    public View getProgressBar() {
        return progressBar;
    }

    /** Keeps the parent pager from intercepting the touch that has begun. */
    public void claimTouch() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
