package com.aldenor.lockScreen.telephony;

/** Tracks the call state. */
public class CallStateTracker {
}
