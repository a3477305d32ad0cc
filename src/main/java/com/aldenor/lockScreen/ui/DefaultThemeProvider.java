/*
 * Implements the method-less ThemeProvider interface and declares no members.
 */
package com.aldenor.lockScreen.ui;

public class DefaultThemeProvider implements ThemeProvider {
}
