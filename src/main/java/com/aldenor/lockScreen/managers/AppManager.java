package com.aldenor.lockScreen.managers;

/** The app manager. */
public class AppManager {
}
