package com.aldenor.lockScreen.managers;

/** The state manager. */
public class StateManager {
}
