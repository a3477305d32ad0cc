package com.aldenor.lockScreen.managers;

/** The profile manager. */
public class ProfileManager {
}
