package com.aldenor.lockScreen.ui;

/**
 * A class with no fields or methods beyond the default constructor.
 */
public class UiState {
}
