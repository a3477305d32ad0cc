package com.aldenor.lockScreen.managers;

/** The overlay manager. */
public class OverlayManager {
}
