package com.aldenor.lockScreen.actions;

/** An action of the lock screen, made by ActionFactory. */
public class LockScreenAction {
}
