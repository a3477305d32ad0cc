package com.aldenor.lockScreen.managers;

/** The display state manager. */
public class DisplayStateManager {
}
