package com.aldenor.lockScreen.ui;

/** Provides the theme. */
public interface ThemeProvider {
}
