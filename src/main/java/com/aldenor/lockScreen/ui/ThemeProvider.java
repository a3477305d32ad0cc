/*
 * Interface without methods; DefaultThemeProvider implements it.
 */
package com.aldenor.lockScreen.ui;

public interface ThemeProvider {
}
