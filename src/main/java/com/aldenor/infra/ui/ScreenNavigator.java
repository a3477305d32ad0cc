package com.aldenor.infra.ui;

/** Opens a page of the app. */
public interface ScreenNavigator {
    void navigate(Object page);
}
