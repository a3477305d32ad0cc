package com.aldenor.lockScreen.input.listeners;

/** Told when the lock pattern view is cancelled. */
public interface CancelListener {
    void onCancelled();
}
