package com.aldenor.lockScreen.input.listeners;

/** Told when the lock pattern has been entered. */
public interface UnlockListener {
    void onUnlocked();
}
