package com.aldenor.utils;

/** Tracks sessions. */
public class SessionTracker {
}
