package com.aldenor.lockScreen.ui;

/** The UI state. */
public class UiState {
}
