package com.aldenor.lockScreen.ui;

/** The default theme provider. */
public class DefaultThemeProvider implements ThemeProvider {
}
