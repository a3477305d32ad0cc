package com.aldenor.events;

/**
 * The settings screen was opened.
 */
public class SettingsOpenedEvent {
}
