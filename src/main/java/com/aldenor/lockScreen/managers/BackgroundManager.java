package com.aldenor.lockScreen.managers;

/** The background manager. */
public class BackgroundManager {
}
