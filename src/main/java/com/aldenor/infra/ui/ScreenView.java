package com.aldenor.infra.ui;

import android.view.ViewGroup;

/**
 * The views of one lock-screen page, under one root.
 */
public interface ScreenView {
    ViewGroup getRootView();
}
