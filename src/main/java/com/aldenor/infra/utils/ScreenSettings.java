package com.aldenor.infra.utils;

import android.content.Context;

/** The screen settings, one instance for the app. */
public class ScreenSettings {
    private static final ScreenSettings instance = new ScreenSettings();

    public static ScreenSettings getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
