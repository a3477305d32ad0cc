package com.aldenor.lockScreen.scheduling;

/** Schedules the lock screen. */
public class LockScreenScheduler {
}
